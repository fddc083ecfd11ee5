package com.valrira.hpsynccourse.activity;

import android.view.View;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

/**
 * 消息详情: its back button, bound by MessageDetailActivity_ViewBinding, closes it.
 */
public class MessageDetailActivity extends BaseActivity {

    public void onClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }
}
