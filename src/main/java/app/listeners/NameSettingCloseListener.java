/*
 * Closes the name setting screen by finishing its activity whenever the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.NamesettingActivity;

public class NameSettingCloseListener implements View.OnClickListener {

    public final NamesettingActivity activity;

    public NameSettingCloseListener(NamesettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
