/*
 * Small text helpers: a null-or-empty check and a measured text width.
 */
package db;

import android.widget.TextView;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Pixel width of the view's text in its own paint. */
    public static int getTextWidth(TextView textView) {
        // Rounded up, so 42.3 px of text reports 43.
        return (int) Math.ceil(textView.getPaint().measureText(textView.getText().toString()));
    }
}
