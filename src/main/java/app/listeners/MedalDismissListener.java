/*
 * Dismisses the MedalActivity's medal popup on click. It does nothing when the popup is null or
 * not showing.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MedalActivity;

public class MedalDismissListener implements View.OnClickListener {

    public final MedalActivity activity;

    public MedalDismissListener(MedalActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (MedalActivity.getMedalPopup(activity) != null && MedalActivity.getMedalPopup(activity).isShowing()) {
            MedalActivity.getMedalPopup(activity).dismiss();
        }
    }
}
