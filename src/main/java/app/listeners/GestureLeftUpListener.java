package app.listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 播放器左半边上滑：亮度加 5，最高 100。 */
public class GestureLeftUpListener implements IPolyvOnGestureLeftUpListener {

    public final MajiaVideoDetailActivity activity;

    public GestureLeftUpListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setBrightness(Math.min(100, activity.videoview.getBrightness() + 5));
    }
}
