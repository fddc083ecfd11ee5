package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 习题对话框的“取消”。 */
public class ExerciseCancelClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public ExerciseCancelClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.exerciseDialog.dismiss();
    }
}
