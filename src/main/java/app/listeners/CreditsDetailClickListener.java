/*
 * Opens CriditsDetailActivity when clicked, using the MyCreditsActivity's mContext for the Intent
 * and starting it from that activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.activity.CriditsDetailActivity;
import com.valrira.hpsynccourse.activity.MyCreditsActivity;

public class CreditsDetailClickListener implements View.OnClickListener {

    /**
     * Supplies the context for the Intent and is the component that starts the detail screen.
     */
    public final MyCreditsActivity activity;

    public CreditsDetailClickListener(MyCreditsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, CriditsDetailActivity.class);
        activity.startActivity(intent);
    }
}
