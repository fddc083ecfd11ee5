package app.listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 左滑结束时后退 10 秒。 */
public class GestureSwipeLeftListener implements IPolyvOnGestureSwipeLeftListener {

    public final MajiaVideoDetailActivity activity;

    public GestureSwipeLeftListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        if (end) {
            activity.videoview.seekTo(Math.max(0, activity.videoview.getCurrentPosition() - 10000));
        }
    }
}
