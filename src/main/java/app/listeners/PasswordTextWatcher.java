/*
 * Updates GetPasswordBack's password strength indicator after each edit. The other two TextWatcher
 * callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.GetPasswordBack;

import utils.AccountManager;

/**
 * GetPasswordBack 的输入监听器
 */
public class PasswordTextWatcher implements TextWatcher {

    public final GetPasswordBack activity;

    public PasswordTextWatcher(GetPasswordBack a) {
        this.activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The field's text is read through getPasswordInput rather than from s. The indicator has only
     * two states: a password that AccountManager accepts shows password_mid, and anything else,
     * including empty text, shows password_low.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 根据输入的校验结果切换背景
        if (AccountManager.getInstance().isPasswordValid(GetPasswordBack.getPasswordInput(activity).getText().toString())) {
            GetPasswordBack.getStrengthView(activity).setBackgroundResource(R.drawable.password_mid);
        } else {
            GetPasswordBack.getStrengthView(activity).setBackgroundResource(R.drawable.password_low);
        }
    }
}
