/*
 * Opens the course-rating dialog through showEvaluateDialog; that dialog's close button is handled
 * by DismissClickListener.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 课程介绍页“去评价”：打开评分对话框。
 */
public class EvaluateClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public EvaluateClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.showEvaluateDialog();
    }
}
