/*
 * Adds a dp-to-pixel helper and one CourseHelper per screen to the common base.
 */
package com.valrira.hpsynccourse.base;

import android.content.Context;

/**
 * Base of the older screens.
 */
public abstract class OldBaseActivity extends BaseActivity {

    public static int dpToPx(Context context, float dp) {
        // Example: 10 dp at density 1.5 gives 15 px; 1.5 dp gives 2.25, which rounds to 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public utils.CourseHelper courseHelper = new utils.CourseHelper();
}
