/*
 * Dialog button handler that opens this app's details page in system settings, where permissions
 * can be granted by hand, and then dismisses the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.valrira.hpsynccourse.activity.UserSettingActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

public class UserSettingDialogListener implements MyDailogBuilder.DialogButtonListener {

    public final UserSettingActivity activity;

    public UserSettingDialogListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dlg) {
        // The package: URI is built from the package name of the activity's mContext, which
        // selects this app's own settings page.
        Uri packageURI = Uri.parse("package:" + activity.mContext.getPackageName());
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivity(intent);
        dlg.dismiss();
    }
}
