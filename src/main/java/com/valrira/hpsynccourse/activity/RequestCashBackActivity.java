/*
 * Holds the cash amount field and the send-code button. The clear and send listeners each get this
 * activity, and the send listener can read the phone number saved under "Login" through
 * getPhoneNumber.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.CashClearListener;
import app.listeners.SendCaptchaClickListener;

/**
 * Asking for a cash back: the amount and an SMS code sent to the signed-in phone (prefs "Login").
 */
public class RequestCashBackActivity extends BaseActivity {

    public EditText etCash;
    public TextView tvSendCaptcha;

    public static String getPhoneNumber(RequestCashBackActivity activity) {
        // The number is read from prefs on each call rather than cached, so a later login is
        // picked up.
        return activity.getSharedPreferences("Login", MODE_PRIVATE).getString("phone", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_cash_back;
    }

    @Override
    public void initViews() {
        etCash = findViewById(R.id.et_cash);
        tvSendCaptcha = findViewById(R.id.tv_send_captcha);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_clear).setOnClickListener(new CashClearListener(this));
        tvSendCaptcha.setOnClickListener(new SendCaptchaClickListener(this));
    }

    @Override
    public void initData() {
    }
}
