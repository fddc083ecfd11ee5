package listeners;

import android.app.AlertDialog;

import android.app.Activity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import feedback.FeedSubmitCallback;

/**
 * 存储权限说明框的“开启”：继续申请权限。
 */
public class PermissionAllowClickListener implements MyDailogBuilder.DialogButtonListener {

    public final Activity activity;
    public final FeedSubmitCallback request;

    public PermissionAllowClickListener(Activity a, FeedSubmitCallback request) {
        activity = a;
        this.request = request;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        request.onConfirm();
        dialog.dismiss();
    }
}
