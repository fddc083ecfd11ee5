/*
 * Opens settings from the download-all mobile-data dialog with plain startActivity, so no result
 * comes back. Request code 39 is not used here because its result downloads only one video. The
 * dialog is dismissed after the launch.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;

import com.valrira.hpsynccourse.activity.SettingActivity;
import android.app.Activity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

/**
 * 下载全部的流量提示框的“前往设置”：打开设置页（不带请求码：39 的返回只会下载一个视频）。
 */
public class DownloadGoSettingsListener implements MyDailogBuilder.DialogButtonListener {

    public final Activity activity;

    public DownloadGoSettingsListener(Activity a) {
        activity = a;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
        dialog.dismiss();
    }
}
