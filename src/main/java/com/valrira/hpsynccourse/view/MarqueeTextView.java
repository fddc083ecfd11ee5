/*
 * Forces a single line with marquee ellipsizing, so text that is too long scrolls instead of being
 * cut off.
 */
package com.valrira.hpsynccourse.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

// A one-line TextView whose text scrolls when it is too long.
public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    // A marquee only runs in a focused view.
    @Override
    public boolean isFocused() {
        // Because this always reports focus, several of these views can scroll at once even though
        // none holds real focus.
        return true;
    }
}
