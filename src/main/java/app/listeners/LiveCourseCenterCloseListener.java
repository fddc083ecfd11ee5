/*
 * Closes the LiveCourseCenterActivity by calling finish when the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.LiveCourseCenterActivity;

public class LiveCourseCenterCloseListener implements View.OnClickListener {

    public final LiveCourseCenterActivity activity;

    public LiveCourseCenterCloseListener(LiveCourseCenterActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
