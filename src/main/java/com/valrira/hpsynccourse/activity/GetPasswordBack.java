/*
 * Shows the forgot-password form and rates the new password as it is typed. PasswordTextWatcher,
 * added in initListeners, gets this activity and reaches the input and the strength view through
 * the two static getters. initViews must therefore run first, or those getters return null.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.EditText;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.PasswordTextWatcher;

/**
 * The forgot-password screen: the new password's strength shows as it is typed.
 */
public class GetPasswordBack extends BaseActivity {

    private EditText etPassword;
    private View viewStrength;

    public static EditText getPasswordInput(GetPasswordBack activity) {
        return activity.etPassword;
    }

    public static View getStrengthView(GetPasswordBack activity) {
        return activity.viewStrength;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_password_back;
    }

    @Override
    public void initViews() {
        etPassword = findViewById(R.id.et_password);
        viewStrength = findViewById(R.id.view_strength);
    }

    @Override
    public void initListeners() {
        etPassword.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    public void initData() {
    }
}
