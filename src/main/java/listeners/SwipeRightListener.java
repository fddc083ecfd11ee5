package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;

/**
 * VideoDetailActivity 播放器右滑：松手时快进10秒，最多到结尾
 */
public class SwipeRightListener implements IPolyvOnGestureSwipeRightListener {

    public final VideoDetailActivity activity;

    public SwipeRightListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        if (end) {
            activity.videoview.seekTo(Math.min(activity.videoview.getDuration(), activity.videoview.getCurrentPosition() + 10000));
        }
    }
}
