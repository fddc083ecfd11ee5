/*
 * Trims the phone and code fields, shows a loading message and posts both to postLogin. The same
 * trimmed phone goes to LoginCallback, which stores it on success.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.LoginActivity;

/**
 * LoginActivity 的登录按钮：手机号和验证码交给服务器登录。
 */
public class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.editPhonenum.getText().toString().trim();
        activity.showLoading("正在登录");
        activity.mAPIService.postLogin(phone, activity.editCode.getText().toString().trim()).enqueue(new LoginCallback(activity, phone));
    }
}
