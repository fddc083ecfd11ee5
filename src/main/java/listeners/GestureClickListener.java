package listeners;

import android.os.SystemClock;
import android.view.View;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 点击播放器：单击显示或隐藏控制栏，双击暂停或继续播放。
 */
public class GestureClickListener implements IPolyvOnGestureClickListener {

    public final VideoDetailActivity activity;

    public GestureClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        // tapTimes holds the last two taps (0 = none yet); two within 500 ms are a double tap.
        activity.tapTimes[0] = activity.tapTimes[1];
        activity.tapTimes[1] = SystemClock.uptimeMillis();
        if (activity.tapTimes[0] > 0 && activity.tapTimes[1] - activity.tapTimes[0] < 500) {
            if (activity.videoview.isPlaying()) {
                activity.videoview.pause();
            } else {
                activity.videoview.start();
            }
        } else {
            activity.mediaController.setVisibility(activity.mediaController.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
