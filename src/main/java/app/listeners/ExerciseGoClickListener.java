package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.ExerciseJumper;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 习题对话框的“去做题”：停下倒计时，打开本节习题。 */
public class ExerciseGoClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;
    public final String vid;

    public ExerciseGoClickListener(MajiaVideoDetailActivity a, String vid) {
        activity = a;
        this.vid = vid;
    }

    @Override
    public void onClick(View v) {
        activity.exerciseDialog.dismiss();
        activity.handler.removeCallbacks(activity.hideRunnable);
        ExerciseJumper.startExercise(activity.mContext, Integer.parseInt(vid), "视频");
    }
}
