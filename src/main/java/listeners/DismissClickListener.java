/*
 * Close button of the course-rating dialog. It dismisses the dialog it was given at construction
 * when the button is tapped.
 */
package listeners;

import android.app.AlertDialog;
import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 课程评价对话框的关闭按钮。
 */
public class DismissClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;
    public final AlertDialog dialog;

    public DismissClickListener(VideoDetailActivity a, AlertDialog dialog) {
        activity = a;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
