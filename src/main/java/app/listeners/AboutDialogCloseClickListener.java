/*
 * Looks up the about dialog through AboutCJKTActivity, using the activity held by the owning
 * AboutDialogClickListener, and dismisses it when the close view is clicked.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.AboutCJKTActivity;

/** The about dialog's "cancel": closes the dialog. */
public class AboutDialogCloseClickListener implements View.OnClickListener {
    public final AboutDialogClickListener owner;

    public AboutDialogCloseClickListener(AboutDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AboutCJKTActivity.getAboutDialog(owner.activity).dismiss();
    }
}
