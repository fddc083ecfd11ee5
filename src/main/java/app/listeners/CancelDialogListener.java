/*
 * Handles the cancel button of a MyDailogBuilder dialog that SubmitFeedActivity shows with a
 * pending PermissionsDispatcher request. It cancels that request first and then dismisses the
 * dialog, so closing the dialog never leaves the request open.
 */
package app.listeners;

import android.app.AlertDialog;

import com.valrira.hpsynccourse.activity.SubmitFeedActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;
import permissions.dispatcher.PermissionRequest;

public class CancelDialogListener implements MyDailogBuilder.CancelButtonListener {
    public final SubmitFeedActivity activity;
    public final PermissionRequest callback;

    public CancelDialogListener(SubmitFeedActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        callback.cancel();
        dialog.dismiss();
    }
}
