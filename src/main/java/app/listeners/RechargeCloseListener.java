/*
 * Closes the RechargeActivity by calling finish when the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.RechargeActivity;

public class RechargeCloseListener implements View.OnClickListener {

    public final RechargeActivity activity;

    public RechargeCloseListener(RechargeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
