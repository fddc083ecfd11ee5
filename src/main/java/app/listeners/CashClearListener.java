/*
 * Clears the cash amount field of the cash-back request screen on click; the clicked view itself
 * is ignored.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.RequestCashBackActivity;

public class CashClearListener implements View.OnClickListener {

    public final RequestCashBackActivity activity;

    public CashClearListener(RequestCashBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.etCash.setText("");
    }
}
