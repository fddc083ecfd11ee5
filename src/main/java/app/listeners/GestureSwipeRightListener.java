package app.listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 右滑结束时前进 10 秒。 */
public class GestureSwipeRightListener implements IPolyvOnGestureSwipeRightListener {

    public final MajiaVideoDetailActivity activity;

    public GestureSwipeRightListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        if (end) {
            activity.videoview.seekTo(Math.min(activity.videoview.getDuration(), activity.videoview.getCurrentPosition() + 10000));
        }
    }
}
