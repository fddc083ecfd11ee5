/*
 * Deny button of the storage rationale dialog: cancels the request and closes the dialog. With
 * DownloadPermissionRequest, cancel shows the storage permission dialog, the same result as a
 * denial by the system.
 */
package listeners;

import android.app.AlertDialog;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import permissions.dispatcher.PermissionRequest;

/**
 * 存储权限说明框的“拒绝”：放弃这次申请。
 */
public class PermissionDenyClickListener implements MyDailogBuilder.DialogButtonListener {

    public final VideoDetailActivity activity;
    public final PermissionRequest request;

    public PermissionDenyClickListener(VideoDetailActivity a, PermissionRequest request) {
        activity = a;
        this.request = request;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        request.cancel();
        dialog.dismiss();
    }
}
