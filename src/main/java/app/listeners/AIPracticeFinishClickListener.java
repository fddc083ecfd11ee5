/*
 * Closes the owning AIPracticeResultActivity when the view this listener is attached to is
 * clicked, by calling finish on the activity held from construction.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.AIPracticeResultActivity;

public class AIPracticeFinishClickListener implements View.OnClickListener {
    public final AIPracticeResultActivity activity;

    public AIPracticeFinishClickListener(AIPracticeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
