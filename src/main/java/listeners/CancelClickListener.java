/*
 * Cancel button of the mobile-data playback dialog built with MyDailogBuilder. It only dismisses
 * the dialog, so no playback starts and no activity state changes.
 */
package listeners;

import android.app.AlertDialog;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

/**
 * 流量播放提示框的“取消”：只关闭对话框。
 */
public class CancelClickListener implements MyDailogBuilder.DialogButtonListener {

    public final VideoDetailActivity activity;

    public CancelClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        dialog.dismiss();
    }
}
