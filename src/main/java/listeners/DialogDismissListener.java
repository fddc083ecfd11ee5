/*
 * After the share dialog closes, resumes the next-episode countdown by posting countdownTask to
 * the activity's mHandler.
 */
package listeners;

import android.content.DialogInterface;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 分享对话框关闭后，若下一节的倒计时被打断（剩 1 到 5 秒），继续倒计时。
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final VideoDetailActivity activity;

    public DialogDismissListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only posts when 1 to 5 seconds are left; a countdown of 0 or less, or above 5, posts
        // nothing.
        if (activity.countdown > 0 && activity.countdown <= 5) {
            activity.mHandler.post(activity.countdownTask);
        }
    }
}
