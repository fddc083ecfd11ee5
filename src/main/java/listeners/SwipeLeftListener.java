/*
 * Seeks the player back 10 seconds when a left swipe ends. Callbacks whose end flag is false do
 * nothing, so each swipe seeks at most once.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;

/**
 * 播放器左滑：松手时后退10秒，最少到开头
 */
public class SwipeLeftListener implements IPolyvOnGestureSwipeLeftListener {

    public final PolyvVideoView videoview;

    public SwipeLeftListener(VideoDetailActivity a) {
        videoview = a.videoview;
    }

    public SwipeLeftListener(MajiaVideoDetailActivity a) {
        videoview = a.videoview;
    }

    @Override
    public void callback(boolean start, boolean end) {
        if (end) {
            // Positions are in milliseconds: at 6000 ms the target is max(0, -4000) = 0, the
            // start.
            videoview.seekTo(Math.max(0, videoview.getCurrentPosition() - 10000));
        }
    }
}
