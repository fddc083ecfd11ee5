package app.listeners;

import android.os.SystemClock;
import android.view.View;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 点击播放器：单击显示或隐藏控制栏，500 毫秒内的双击暂停或继续播放。 */
public class GestureClickListener implements IPolyvOnGestureClickListener {

    public final MajiaVideoDetailActivity activity;

    public GestureClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.clickTimes[0] = activity.clickTimes[1];
        activity.clickTimes[1] = SystemClock.uptimeMillis();
        if (activity.clickTimes[0] > 0 && activity.clickTimes[1] - activity.clickTimes[0] < 500) {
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
