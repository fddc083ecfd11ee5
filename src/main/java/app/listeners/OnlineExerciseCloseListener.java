/*
 * Holds the OnlineExerciseWebDisActivity it closes, so whatever onBackPressed does there also runs
 * when this button is tapped.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.OnlineExerciseWebDisActivity;

/**
 * The close button delegates to onBackPressed so it matches the system back key.
 */
public class OnlineExerciseCloseListener implements View.OnClickListener {

    public final OnlineExerciseWebDisActivity activity;

    public OnlineExerciseCloseListener(OnlineExerciseWebDisActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
