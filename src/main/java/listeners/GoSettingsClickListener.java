/*
 * Opens settings from the mobile-data playback dialog with request code 38, then dismisses the
 * dialog. On return the activity can play the current video.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;

import com.valrira.hpsynccourse.activity.SettingActivity;
import android.app.Activity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

/**
 * 流量播放提示框的“前往设置”：打开设置页，返回后（请求码 38）播放当前视频。
 */
public class GoSettingsClickListener implements MyDailogBuilder.DialogButtonListener {

    public final Activity activity;

    public GoSettingsClickListener(Activity a) {
        activity = a;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        // The activity must check for 38 in onActivityResult for playback to resume after
        // settings.
        activity.startActivityForResult(new Intent(activity, SettingActivity.class), 38);
        dialog.dismiss();
    }
}
