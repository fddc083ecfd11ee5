/*
 * Opens settings from the single-video mobile-data download dialog with request code 39, then
 * dismisses the dialog. On return the activity downloads that video if mobile data has been
 * allowed; DownloadGoSettingsListener does not use this code.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;

import com.valrira.hpsynccourse.activity.SettingActivity;
import android.app.Activity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

/**
 * 单个视频流量下载提示框的“前往设置”：打开设置页，返回后（请求码 39）若已允许流量则下载该视频。
 */
public class ItemDownloadGoSettingsListener implements MyDailogBuilder.DialogButtonListener {

    public final Activity activity;

    public ItemDownloadGoSettingsListener(Activity a) {
        activity = a;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        activity.startActivityForResult(new Intent(activity, SettingActivity.class), 39);
        dialog.dismiss();
    }
}
