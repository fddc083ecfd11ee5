/*
 * Reads the selected star count from the tag on the dialog's evaluate container, where a null tag
 * means nothing was picked. Otherwise it posts the count for courseId and passes the same dialog
 * to EvaluateCallback, which reads that tag again on success.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 评分对话框的“确定”：发出所选的星级；未选时提示。 */
public class EvaluateConfirmClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;
    public final AlertDialog dialog;

    public EvaluateConfirmClickListener(MajiaVideoDetailActivity a, AlertDialog dialog) {
        activity = a;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Object star = dialog.findViewById(R.id.ll_evaluate_container).getTag();
        if (star == null) {
            Toast.makeText(activity.mContext, "请先选择评分", Toast.LENGTH_SHORT).show();
        } else {
            activity.mAPIService.postCourseStar(activity.courseId, (int) star).enqueue(new EvaluateCallback(activity, dialog));
        }
    }
}
