/*
 * Adds nothing to TextView beyond the XML constructor; its text and styling come from the layout's
 * attributes.
 */
package com.valrira.hpsynccourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// A TextView for the app's icon labels.
public class IconTextView extends TextView {
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
