/*
 * Shows the message history screen and keeps no views in fields. initListeners looks up the
 * new-message button and attaches a listener that is given this activity.
 */
package com.valrira.hpsynccourse.activity;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.LeaveMessageOpenListener;

/**
 * 留言记录: its new-message button opens LeaveMessageNewActivity.
 */
public class LeaveMessageHistoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_message_history;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // The layout from getLayoutId must contain tv_new_message; otherwise findViewById returns
        // null and this call throws.
        findViewById(R.id.tv_new_message).setOnClickListener(new LeaveMessageOpenListener(this));
    }

    @Override
    public void initData() {
    }
}
