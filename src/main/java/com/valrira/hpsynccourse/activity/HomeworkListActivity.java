/*
 * Shows the homework list screen. initData asks the API service for VIP info and passes the reply
 * to HomeworkVipHandler, which is given this activity. The vip field starts false, so isVip
 * reports false until something sets it.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.HomeworkVipHandler;

/**
 * The homework list; its VIP entry opens the VIP screen once the user's VIP state has come.
 */
public class HomeworkListActivity extends BaseActivity {

    public TextView tvVip;
    public boolean vip;

    public static boolean isVip(HomeworkListActivity activity) {
        return activity.vip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_list;
    }

    @Override
    public void initViews() {
        tvVip = findViewById(R.id.tv_vip);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // enqueue returns at once, so the reply reaches the handler only after initData has
        // finished.
        mAPIService.getVipInfo().enqueue(new HomeworkVipHandler(this));
    }
}
