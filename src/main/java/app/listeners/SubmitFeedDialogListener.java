/*
 * Dialog button handler that lets a pending runtime permission request go ahead and then dismisses
 * the dialog.
 */
package app.listeners;

import android.app.AlertDialog;

import com.valrira.hpsynccourse.activity.SubmitFeedActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import permissions.dispatcher.PermissionRequest;

public class SubmitFeedDialogListener implements MyDailogBuilder.DialogButtonListener {

    public final SubmitFeedActivity activity;
    public final PermissionRequest listener;

    public SubmitFeedDialogListener(SubmitFeedActivity activity, PermissionRequest listener) {

        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(AlertDialog dlg) {
        // proceed runs before dismiss, so the permission prompt is requested while the dialog is
        // still showing.
        listener.proceed();
        dlg.dismiss();
    }
}
