/*
 * Handles the reply to the SMS code request started by SendCaptchaClickListener, reaching the
 * screen's tvSendCaptcha through outer. A success shows a toast and runs a 60-second countdown on
 * the button text, while a failure shows the message. Both paths end in release, which restores
 * the text and makes the button clickable again.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;

import retrofit2.Call;

/**
 * Result of the cash-back SMS code request: a sent code locks the button for 60 s, a refusal frees it at once.
 */
public class SendCaptchaCallback extends HttpCallback<BaseResponse> {

    public final SendCaptchaClickListener outer;

    public SendCaptchaCallback(SendCaptchaClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        Toast.makeText(outer.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        // Ticks every 1000 ms and shows whole seconds by integer division: 42500 ms left shows as
        // 42. Only onFinish restores the button.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                outer.activity.tvSendCaptcha.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                release();
            }
        }.start();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(outer.activity, msg, Toast.LENGTH_SHORT).show();
        release();
    }

    private void release() {
        TextView button = outer.activity.tvSendCaptcha;
        button.setText("获取验证码");
        button.setClickable(true);
    }
}
