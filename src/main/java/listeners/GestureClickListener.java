/*
 * Tells single taps from double taps on the player by tap time alone. Each callback shifts the
 * shared array and records the new time. A tap within 500 ms of the one before toggles playback;
 * any other tap shows or hides the controller.
 */
package listeners;

import android.os.SystemClock;
import android.view.View;

import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.util.MediaController;

/**
 * 点击播放器：单击显示或隐藏控制栏，双击暂停或继续播放。
 */
public class GestureClickListener implements IPolyvOnGestureClickListener {

    public final PolyvVideoView videoview;
    public final MediaController mediaController;
    /**
     * This is the activity's own array (tapTimes or clickTimes), not a copy, so earlier taps count
     * even across listener instances.
     */
    public final long[] tapTimes;

    public GestureClickListener(VideoDetailActivity a) {
        videoview = a.videoview;
        mediaController = a.mediaController;
        tapTimes = a.tapTimes;
    }

    public GestureClickListener(MajiaVideoDetailActivity a) {
        videoview = a.videoview;
        mediaController = a.mediaController;
        tapTimes = a.clickTimes;
    }

    @Override
    public void callback(boolean start, boolean end) {
        // tapTimes holds the last two taps (0 = none yet); two within 500 ms are a double tap.
        tapTimes[0] = tapTimes[1];
        tapTimes[1] = SystemClock.uptimeMillis();
        // Taps at 1000 and 1300 ms are 300 ms apart and toggle playback; a tap at 2000 ms comes
        // 700 ms later and toggles the controller. The first tap of a pair has already toggled the
        // controller by then.
        if (tapTimes[0] > 0 && tapTimes[1] - tapTimes[0] < 500) {
            if (videoview.isPlaying()) {
                videoview.pause();
            } else {
                videoview.start();
            }
        } else {
            mediaController.setVisibility(mediaController.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
