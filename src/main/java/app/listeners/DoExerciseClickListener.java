/*
 * Opens the exercise for the episode the activity is on by passing currentIndex to
 * onExerciseClick.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 播放结束层的“做习题”。 */
public class DoExerciseClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public DoExerciseClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onExerciseClick(activity.currentIndex);
    }
}
