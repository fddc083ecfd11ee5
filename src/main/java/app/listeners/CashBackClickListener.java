/*
 * Opens CashBackListActivity when clicked, building the Intent from the owning CashBackActivity's
 * mContext and starting it through that same activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.activity.CashBackActivity;
import com.valrira.hpsynccourse.activity.CashBackListActivity;

public class CashBackClickListener implements View.OnClickListener {

    /**
     * Serves as both the Intent's context source and the component that starts the new screen.
     */
    public final CashBackActivity activity;

    public CashBackClickListener(CashBackActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, CashBackListActivity.class);
        activity.startActivity(intent);
    }
}
