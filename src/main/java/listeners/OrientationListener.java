/*
 * Tracks which landscape side the device is held in and keeps it in savedOrientation. While
 * isFullScreen is set, it applies that side to the screen whenever it differs from
 * requestedOrientation.
 */
package listeners;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 记住设备横握的方向（正横或反横）；全屏时画面跟着转。
 */
public class OrientationListener extends OrientationEventListener {

    public final VideoDetailActivity activity;

    public OrientationListener(VideoDetailActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // 270 is the device turned to the left (landscape), 90 to the right (reverse landscape);
        // upright, upside down and unknown (-1) keep the last landscape side.
        if (orientation > 225 && orientation < 315) {
            // 280 degrees lies inside 225–315 and gives LANDSCAPE, and 100 gives
            // REVERSE_LANDSCAPE. 10, 180 or exactly 225 leave the saved side as it was.
            activity.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (orientation > 45 && orientation < 135) {
            activity.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        // Comparing with requestedOrientation first means setRequestedOrientation is only called
        // when the side actually changes, not on every sensor event.
        if (activity.isFullScreen && activity.requestedOrientation != activity.savedOrientation) {
            activity.requestedOrientation = activity.savedOrientation;
            activity.setRequestedOrientation(activity.requestedOrientation);
        }
    }
}
