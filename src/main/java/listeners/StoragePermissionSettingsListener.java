/*
 * Dialog button that opens this app's system detail settings page, addressed by a package: URI
 * built from the activity's package name, so storage permission can be granted there. The dialog
 * is dismissed after the settings activity is started.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import android.app.Activity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

/**
 * 存储权限被拒绝后的“去开启”：打开本应用的系统设置页
 */
public class StoragePermissionSettingsListener implements MyDailogBuilder.DialogButtonListener {

    public final Activity activity;

    public StoragePermissionSettingsListener(Activity a) {
        this.activity = a;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
        dialog.dismiss();
    }
}
