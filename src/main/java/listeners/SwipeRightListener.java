/*
 * Skips ahead 10 seconds once a right swipe ends and ignores callbacks whose end flag is false;
 * the view is captured from either detail activity.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;

/**
 * 播放器右滑：松手时快进10秒，最多到结尾
 */
public class SwipeRightListener implements IPolyvOnGestureSwipeRightListener {

    public final PolyvVideoView videoview;

    public SwipeRightListener(VideoDetailActivity a) {
        videoview = a.videoview;
    }

    public SwipeRightListener(MajiaVideoDetailActivity a) {
        videoview = a.videoview;
    }

    @Override
    public void callback(boolean start, boolean end) {
        if (end) {
            // Clamped to the duration: at 55000 ms in a 60000 ms video, the target is min(60000,
            // 65000) = 60000.
            videoview.seekTo(Math.min(videoview.getDuration(), videoview.getCurrentPosition() + 10000));
        }
    }
}
