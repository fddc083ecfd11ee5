package app.listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 播放器右半边上滑：音量加 10，最高 100。 */
public class GestureRightUpListener implements IPolyvOnGestureRightUpListener {

    public final MajiaVideoDetailActivity activity;

    public GestureRightUpListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setVolume(Math.min(100, activity.videoview.getVolume() + 10));
        activity.mediaController.updateVolumeState();
    }
}
