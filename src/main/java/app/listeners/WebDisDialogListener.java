/*
 * Handles the confirm button of a MyDailogBuilder dialog in WebDisActivity by opening
 * SettingActivity for a result and then dismissing the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;

import com.valrira.hpsynccourse.activity.SettingActivity;
import com.valrira.hpsynccourse.activity.WebDisActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

public class WebDisDialogListener implements MyDailogBuilder.DialogButtonListener {
    public final WebDisActivity activity;

    public WebDisDialogListener(WebDisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        Intent intent = new Intent(activity.context, SettingActivity.class);
        // Request code 38 identifies this launch when the result comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 38);
        dialog.dismiss();
    }
}
