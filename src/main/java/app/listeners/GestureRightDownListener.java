package app.listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 播放器右半边下滑：音量减 10，最低 0。 */
public class GestureRightDownListener implements IPolyvOnGestureRightDownListener {

    public final MajiaVideoDetailActivity activity;

    public GestureRightDownListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setVolume(Math.max(0, activity.videoview.getVolume() - 10));
        activity.mediaController.updateVolumeState();
    }
}
