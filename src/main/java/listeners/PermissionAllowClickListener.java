/*
 * Allow button of the storage rationale dialog: calls proceed on the request and closes the
 * dialog. With PermissionHelper's DownloadPermissionRequest, proceed asks the system for the
 * storage permission again.
 */
package listeners;

import android.app.AlertDialog;

import android.app.Activity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import permissions.dispatcher.PermissionRequest;

/**
 * 存储权限说明框的“开启”：继续申请权限。
 */
public class PermissionAllowClickListener implements MyDailogBuilder.DialogButtonListener {

    public final Activity activity;
    public final PermissionRequest request;

    public PermissionAllowClickListener(Activity a, PermissionRequest request) {
        activity = a;
        this.request = request;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        request.proceed();
        dialog.dismiss();
    }
}
