package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.ExerciseJumper;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 做题对话框的“去做题”按钮
 */
public class QuizGoClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;
    public final String vid;

    public QuizGoClickListener(VideoDetailActivity a, String vid) {
        this.activity = a;
        this.vid = vid;
    }

    @Override
    public void onClick(View v) {
        activity.quizDialog.dismiss();
        // As in onExerciseClick: the countdown stops before leaving, and onActivityResult (703)
        // restarts it.
        activity.mHandler.removeCallbacks(activity.countdownTask);
        ExerciseJumper.startExercise(activity.mContext, Integer.parseInt(vid), "视频");
    }
}
