/*
 * Cancel button of the mobile-data play prompt: it only closes the dialog, so playback does not
 * start and no activity state changes.
 */
package app.listeners;

import android.app.AlertDialog;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

/** 流量播放提示的“取消”。 */
public class PlayCancelClickListener implements MyDailogBuilder.CancelButtonListener {

    public final MajiaVideoDetailActivity activity;

    public PlayCancelClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onCancel(AlertDialog dialog) {
        dialog.dismiss();
    }
}
