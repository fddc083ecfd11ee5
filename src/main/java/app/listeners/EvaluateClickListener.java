/*
 * Opens the activity's rating dialog through showEvaluateDialog when the intro page's evaluate
 * entry is clicked.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 简介页的“去评价”。 */
public class EvaluateClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public EvaluateClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.showEvaluateDialog();
    }
}
