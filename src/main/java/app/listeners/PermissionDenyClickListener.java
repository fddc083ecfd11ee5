/*
 * Serves the deny button of the storage rationale dialog, handing the refusal to the
 * PermissionRequest it was built with. With StoragePermissionRequest, that request's cancel shows
 * the storage-permission dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;
import permissions.dispatcher.PermissionRequest;

/** 存储权限说明对话框的“拒绝”。 */
public class PermissionDenyClickListener implements MyDailogBuilder.CancelButtonListener {

    public final MajiaVideoDetailActivity activity;
    public final PermissionRequest request;

    public PermissionDenyClickListener(MajiaVideoDetailActivity a, PermissionRequest request) {
        activity = a;
        this.request = request;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        // cancel runs before dismiss, so any follow-up dialog opens while this one is still up.
        request.cancel();
        dialog.dismiss();
    }
}
