package listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 播放器左半边上滑：每次回调亮度加 5，最高 100。
 */
public class LeftUpListener implements IPolyvOnGestureLeftUpListener {

    public final VideoDetailActivity activity;

    public LeftUpListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setBrightness(Math.min(100, activity.videoview.getBrightness() + 5));
    }
}
