/*
 * Set on the share dialog; when the dialog closes, it posts the activity's countdownTask again.
 */
package app.listeners;

import android.content.DialogInterface;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 分享对话框关闭后，继续被它停下的倒计时。 */
public class ShareDismissListener implements DialogInterface.OnDismissListener {

    public final MajiaVideoDetailActivity activity;

    public ShareDismissListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only counts from 1 to 5 resume: 0 or below means the countdown has already ended, and
        // larger values are left alone.
        if (activity.countdown > 0 && activity.countdown <= 5) {
            activity.handler.post(activity.countdownTask);
        }
    }
}
