/*
 * Leaves the quiz dialog for the exercise screen. It closes the dialog, cancels the pending
 * countdown task on the activity's handler, and opens the exercise page for the given video id
 * with a fixed label. All five values are captured in the constructor, so the activity must set
 * them before building the listener.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.ExerciseJumper;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

/**
 * 做题对话框的“去做题”按钮
 */
public class QuizGoClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Handler handler;
    public final Runnable countdownTask;
    public final Context context;
    public final String vid;

    public QuizGoClickListener(VideoDetailActivity a, String vid) {
        dialog = a.quizDialog;
        handler = a.mHandler;
        countdownTask = a.countdownTask;
        context = a.mContext;
        this.vid = vid;
    }

    public QuizGoClickListener(MajiaVideoDetailActivity a, String vid) {
        dialog = a.exerciseDialog;
        handler = a.handler;
        countdownTask = a.countdownTask;
        context = a.mContext;
        this.vid = vid;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // As in onExerciseClick: the countdown stops before leaving, and onActivityResult (703)
        // restarts it.
        handler.removeCallbacks(countdownTask);
        // vid must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException after the dialog is already closed and the countdown is cancelled.
        ExerciseJumper.startExercise(context, Integer.parseInt(vid), "视频");
    }
}
