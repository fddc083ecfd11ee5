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
    public final TextView view;

    public HomeworkSubmitClickListener(HomeworkExerciseActivity activity, boolean finishOnSubmit, FrameLayout layout, TextView view) {
        this.activity = activity;
        this.finishOnSubmit = finishOnSubmit;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // With finishOnSubmit the activity returns result code 5026 and closes. Otherwise the
        // layout and text view are shown with the show animation.
        if (finishOnSubmit) {
            activity.setResult(5026);
            activity.finish();
            Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();

        } else {
            layout.setVisibility(View.VISIBLE);
            // The parameter view hides the field, so this.view refers to the stored text view.
            this.view.setVisibility(View.VISIBLE);
            layout.startAnimation(HomeworkExerciseActivity.getShowAnimation(activity));
            this.view.startAnimation(HomeworkExerciseActivity.getShowAnimation(activity));
        }
    }
}
