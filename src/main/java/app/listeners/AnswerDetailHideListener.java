/*
 * Hides the AnswerDetailActivity overlay on click by setting it to GONE, which also removes it
 * from layout instead of just making it invisible.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.AnswerDetailActivity;

public class AnswerDetailHideListener implements View.OnClickListener {
    public final AnswerDetailActivity activity;

    public AnswerDetailHideListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AnswerDetailActivity.getOverlayView(activity).setVisibility(View.GONE);
    }
}
