/*
 * Compares a touch point with a view's place in its window.
 */
package utils;

import android.view.MotionEvent;
import android.view.View;

public class ViewUtils {

    /** True when a touch, in window coordinates, falls outside the view. */
    public static boolean shouldHideInput(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The edges count as inside: for a view at x 100 with width 50, touches from x 100 to 150
        // are inside.
        return event.getX() < location[0] || event.getX() > location[0] + view.getWidth()
                || event.getY() < location[1] || event.getY() > location[1] + view.getHeight();
    }
}
