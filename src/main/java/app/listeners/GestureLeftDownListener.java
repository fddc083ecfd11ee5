package app.listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 播放器左半边下滑：亮度减 5，最低 0。 */
public class GestureLeftDownListener implements IPolyvOnGestureLeftDownListener {

    public final MajiaVideoDetailActivity activity;

    public GestureLeftDownListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setBrightness(Math.max(0, activity.videoview.getBrightness() - 5));
    }
}
