/*
 * Dismisses the quiz dialog of either detail activity. The dialog reference is read when the
 * listener is built, so the activity must create its dialog before making this listener.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import android.app.AlertDialog;

/**
 * 做题对话框的关闭按钮
 */
public class QuizCloseClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public QuizCloseClickListener(VideoDetailActivity a) {
        dialog = a.quizDialog;
    }

    public QuizCloseClickListener(MajiaVideoDetailActivity a) {
        dialog = a.exerciseDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
