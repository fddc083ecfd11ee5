/*
 * Shows the live course list screen and attaches a FinishClickListener, built with this activity,
 * to its back view.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.FinishClickListener;

/**
 * The list of live courses; its back button closes it.
 */
public class LiveCourseListActivity extends BaseActivity {

    public TextView tvBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_course_list;
    }

    @Override
    public void initViews() {
        tvBack = findViewById(R.id.tv_back);
    }

    @Override
    public void initListeners() {
        // tvBack is assigned in initViews, so that method must run first or this call throws a
        // NullPointerException.
        tvBack.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void initData() {
    }
}
