/*
 * BaseActivity screen whose only work is in initListeners, where the records button gets a
 * CashBackClickListener bound to this activity; views and data need no setup.
 */
package com.valrira.hpsynccourse.activity;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.CashBackClickListener;

/**
 * The cash-back screen; its records button opens CashBackListActivity.
 */
public class CashBackActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_back;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tv_records).setOnClickListener(new CashBackClickListener(this));
    }

    @Override
    public void initData() {
    }
}
