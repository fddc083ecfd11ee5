/*
 * Lowers the player's brightness by 5 on each gesture callback from the left half, reading the
 * current value from the video view each time and clamping at 0. For example, 3 goes to 0 rather
 * than -2.
 */
package listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 播放器左半边下滑：每次回调亮度减 5，最低 0。
 */
public class LeftDownListener implements IPolyvOnGestureLeftDownListener {

    public final PolyvVideoView videoview;

    public LeftDownListener(VideoDetailActivity a) {
        videoview = a.videoview;
    }

    public LeftDownListener(MajiaVideoDetailActivity a) {
        videoview = a.videoview;
    }

    @Override
    public void callback(boolean start, boolean end) {
        // Clamping before setBrightness keeps the value within 0 to 100 however long the swipe
        // lasts.
        videoview.setBrightness(Math.max(0, videoview.getBrightness() - 5));
    }
}
