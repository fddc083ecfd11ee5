/*
 * Handles the about dialog's open button. It reaches the activity through the owning
 * AboutDialogClickListener, dismisses the dialog, then starts a view intent for the site string
 * resource.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.AboutCJKTActivity;

/** The about dialog's "open": closes the dialog and opens the site in the browser. */
public class AboutDialogOpenClickListener implements View.OnClickListener {
    public final AboutDialogClickListener owner;

    public AboutDialogOpenClickListener(AboutDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AboutCJKTActivity.getAboutDialog(owner.activity).dismiss();
        // ACTION_VIEW with the parsed resource string lets the system choose the app that handles
        // the address.
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.activity.getString(R.string.about_site))));
    }
}
