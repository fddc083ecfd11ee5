/*
 * First registration step. The submit handler gets this activity, and with it the identity radio
 * group and getJumpClass, which returns the "jumpClass" extra this screen was opened with. When
 * the detail-info screen returns RESULT_OK for request 5009, this screen finishes too, so back
 * does not land on a completed step.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.IdentitySubmitHandler;

/**
 * Registration, first step: the user's identity is submitted, then the detail-info screen opens.
 */
public class RegisterIdentityInfoActivity extends BaseActivity {

    public RadioGroup rgIdentity;
    public TextView tvSubmit;

    /** The screen to go on to once registration ends, handed on to the detail-info screen. */
    public static String getJumpClass(RegisterIdentityInfoActivity activity) {
        return activity.getIntent().getStringExtra("jumpClass");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_identity_info;
    }

    @Override
    public void initViews() {
        rgIdentity = findViewById(R.id.rg_identity);
        tvSubmit = findViewById(R.id.tv_submit);
    }

    @Override
    public void initListeners() {
        tvSubmit.setOnClickListener(new IdentitySubmitHandler(this));
    }

    @Override
    public void initData() {
    }

    /** Registration ended on the detail-info screen (request 5009): this step closes too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or any other request code, leaves this screen open so the user can choose
        // again.
        if (requestCode == 5009 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
