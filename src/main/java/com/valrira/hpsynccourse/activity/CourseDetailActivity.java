/*
 * Only a launcher: launch starts this screen with the course id under the extra "cid", so a caller
 * needs just a Context.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The detail page of a course (extra "cid"); its title is its label. */
public class CourseDetailActivity extends Activity {

    public static void launch(Context context, String cid) {
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("cid", cid));
    }
}
