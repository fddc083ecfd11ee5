/*
 * On click, sends a verification-code request for the activity's phone number.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.RequestCashBackActivity;

public class SendCaptchaClickListener implements View.OnClickListener {
    public final RequestCashBackActivity activity;

    public SendCaptchaClickListener(RequestCashBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The label changes and the view stops being clickable before the request is enqueued, so
        // repeat taps cannot send it twice. SendCaptchaCallback gets this listener to reach the
        // activity.
        activity.tvSendCaptcha.setText("发送中…");
        activity.tvSendCaptcha.setClickable(false);
        activity.mAPIService.sendVerifyCode(RequestCashBackActivity.getPhoneNumber(activity)).enqueue(new SendCaptchaCallback(this));
    }
}
