/*
 * Raises the player's brightness by 5 on each gesture callback from the left half, reading the
 * current value from the video view each time and clamping at 100. For example, 98 goes to 100
 * rather than 103.
 */
package listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 播放器左半边上滑：每次回调亮度加 5，最高 100。
 */
public class LeftUpListener implements IPolyvOnGestureLeftUpListener {

    public final PolyvVideoView videoview;

    public LeftUpListener(VideoDetailActivity a) {
        videoview = a.videoview;
    }

    public LeftUpListener(MajiaVideoDetailActivity a) {
        videoview = a.videoview;
    }

    @Override
    public void callback(boolean start, boolean end) {
        // Clamping before setBrightness keeps the value within 0 to 100 however long the swipe
        // lasts.
        videoview.setBrightness(Math.min(100, videoview.getBrightness() + 5));
    }
}
