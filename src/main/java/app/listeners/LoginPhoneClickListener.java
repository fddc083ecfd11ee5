/*
 * On click, reads the phone number text from LoginActivity and has the AccountManager singleton
 * validate it with the activity's context. A verification code is requested only when validation
 * passes; otherwise this listener does nothing further.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.LoginActivity;

import utils.AccountManager;

/**
 * LoginActivity 的点击监听器：手机号校验通过后请求验证码。
 */
public class LoginPhoneClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginPhoneClickListener(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (AccountManager.getInstance().validatePhone(activity.editPhonenum.getText().toString(), activity.context)) {
            LoginActivity.requestVerifyCode(activity);
        }
    }
}
