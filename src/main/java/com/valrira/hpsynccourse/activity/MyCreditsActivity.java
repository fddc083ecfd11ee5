/*
 * Shows the credits screen. initViews finds the detail view, and initListeners gives it a
 * CreditsDetailClickListener that holds this activity.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.CreditsDetailClickListener;

/** The user's credits. */
public class MyCreditsActivity extends BaseActivity {

    public TextView tvCreditsDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_credits;
    }

    @Override
    public void initViews() {
        tvCreditsDetail = findViewById(R.id.tv_credits_detail);
    }

    @Override
    public void initListeners() {
        // Needs initViews to have run first, or tvCreditsDetail is null and this call throws.
        tvCreditsDetail.setOnClickListener(new CreditsDetailClickListener(this));
    }

    @Override
    public void initData() {
    }
}
