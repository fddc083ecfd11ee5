/*
 * Tracks the device angle for MajiaVideoDetailActivity and, while in full screen, turns the screen
 * to the landscape side the device leans toward. defaultOrientation remembers the last side seen,
 * and currentOrientation prevents requesting the same orientation twice.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 全屏时跟随设备转到左横屏或右横屏。 */
public class DetailOrientationListener extends OrientationEventListener {

    public final MajiaVideoDetailActivity activity;

    public DetailOrientationListener(MajiaVideoDetailActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // 270 is the device turned to the left, 90 to the right; other angles keep the last side.
        if (orientation > 225 && orientation < 315) {
            // For example, 280 selects landscape and 100 selects reverse landscape; 0, 180 or the
            // unknown value -1 leave the last side in place.
            activity.defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (orientation > 45 && orientation < 135) {
            activity.defaultOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        if (activity.isFullScreen && activity.currentOrientation != activity.defaultOrientation) {
            activity.currentOrientation = activity.defaultOrientation;
            activity.setRequestedOrientation(activity.currentOrientation);
        }
    }
}
