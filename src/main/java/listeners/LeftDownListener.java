package listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 播放器左半边下滑：每次回调亮度减 5，最低 0。
 */
public class LeftDownListener implements IPolyvOnGestureLeftDownListener {

    public final VideoDetailActivity activity;

    public LeftDownListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setBrightness(Math.max(0, activity.videoview.getBrightness() - 5));
    }
}
