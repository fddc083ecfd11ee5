/*
 * Handles a submit click in HomeworkExerciseActivity in one of two modes fixed at construction:
 * finish the activity with a result, or reveal a panel.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.HomeworkExerciseActivity;

public class HomeworkSubmitClickListener implements View.OnClickListener {
    public final HomeworkExerciseActivity activity;
    public final boolean finishOnSubmit;
    public final FrameLayout layout;
    public final TextView panelText;

    public HomeworkSubmitClickListener(HomeworkExerciseActivity activity, boolean finishOnSubmit, FrameLayout layout, TextView panelText) {
        this.activity = activity;
        this.finishOnSubmit = finishOnSubmit;
        this.layout = layout;
        this.panelText = panelText;
    }

    @Override
    public void onClick(View view) {
        if (finishOnSubmit) {
            // The result code 5026 must be set before finish for it to be delivered to the caller
            // that started this activity for a result.
            activity.setResult(5026);
            activity.finish();
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();

        } else {
            // In the other mode, layout and panelText are made visible and each starts the
            // activity's show animation.
            layout.setVisibility(View.VISIBLE);
            panelText.setVisibility(View.VISIBLE);
            layout.startAnimation(HomeworkExerciseActivity.getShowAnimation(activity));
            panelText.startAnimation(HomeworkExerciseActivity.getShowAnimation(activity));
        }
    }
}
