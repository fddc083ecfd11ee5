/*
 * Opens ExerciseRuleActivity when clicked, building the Intent from the ExerciseOnlineActivity's
 * mContext and starting it from that activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.activity.ExerciseOnlineActivity;
import com.valrira.hpsynccourse.activity.ExerciseRuleActivity;

public class ExerciseRuleClickListener implements View.OnClickListener {

    /**
     * Supplies the Intent's context and is the component that starts the rule screen.
     */
    public final ExerciseOnlineActivity activity;

    public ExerciseRuleClickListener(ExerciseOnlineActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext,ExerciseRuleActivity.class);
        activity.startActivity(intent);
    }
}
