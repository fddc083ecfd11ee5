/*
 * Runs the login screen. initViews finds the phone field, the code field and three button views,
 * and initListeners gives each button a listener that holds this activity. requestVerifyCode is
 * static so that a listener can trigger it. It shows a loading message, then sends the phone
 * number and leaves the reply to VerifyCodeCallback.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.LoginClickListener;
import app.listeners.LoginPhoneClickListener;
import app.listeners.RegisterClickListener;
import app.listeners.VerifyCodeCallback;

/**
 * The launcher screen: a phone number gets a verification code, and signs in with it; the register link opens RegisterActivity.
 */
public class LoginActivity extends BaseActivity {

    public EditText editPhonenum;
    public TextView tvGetCode;
    public EditText editCode;
    public TextView tvLogin;
    public TextView tvRegister;

    /** Asks the backend to send a verification code to the number in editPhonenum. */
    public static void requestVerifyCode(LoginActivity activity) {
        // The loading state is shown before the request goes out; nothing in this method hides it,
        // so that is left to the callback.
        activity.showLoading("正在发送验证码");
        // trim removes only leading and trailing spaces, so " 13800000000 " is sent as
        // "13800000000". An empty field sends an empty number, because nothing here checks it.
        activity.mAPIService.sendVerifyCode(activity.editPhonenum.getText().toString().trim())
                .enqueue(new VerifyCodeCallback(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        editPhonenum = findViewById(R.id.edit_phonenum);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvRegister = findViewById(R.id.tv_register);
        editCode = findViewById(R.id.edit_code);
        tvLogin = findViewById(R.id.tv_login);
    }

    @Override
    public void initListeners() {
        tvGetCode.setOnClickListener(new LoginPhoneClickListener(this));
        tvRegister.setOnClickListener(new RegisterClickListener(this));
        tvLogin.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void initData() {
    }
}
