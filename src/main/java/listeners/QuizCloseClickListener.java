package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 做题对话框的关闭按钮
 */
public class QuizCloseClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public QuizCloseClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.quizDialog.dismiss();
    }
}
