/*
 * Makes a view act like the system back button on the course record screen by calling the
 * activity's onBackPressed on click.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.CourseRecordActivity;

public class CourseRecordBackListener implements View.OnClickListener {

    public final CourseRecordActivity activity;

    public CourseRecordBackListener(CourseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
