package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;

/**
 * VideoDetailActivity 播放器左滑：松手时后退10秒，最少到开头
 */
public class SwipeLeftListener implements IPolyvOnGestureSwipeLeftListener {

    public final VideoDetailActivity activity;

    public SwipeLeftListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        if (end) {
            activity.videoview.seekTo(Math.max(0, activity.videoview.getCurrentPosition() - 10000));
        }
    }
}
