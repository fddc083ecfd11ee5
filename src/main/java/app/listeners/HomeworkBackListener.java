/*
 * Forwards the back action of a MediaController in DoHomeworkActivity to the activity's
 * onBackPressed, so it behaves like the back key.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.DoHomeworkActivity;
import com.valrira.hpsynccourse.util.MediaController;

public class HomeworkBackListener implements MediaController.OnBackListener {
    public final DoHomeworkActivity activity;

    public HomeworkBackListener(DoHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
