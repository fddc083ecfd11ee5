/*
 * Online exercises screen whose only behaviour is the rules link, handed to
 * ExerciseRuleClickListener; initViews and initData do nothing.
 */
package com.valrira.hpsynccourse.activity;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.ExerciseRuleClickListener;

/** The online exercises; the rules link opens ExerciseRuleActivity. */
public class ExerciseOnlineActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_online;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // The listener gets this activity.
        findViewById(R.id.tv_rule).setOnClickListener(new ExerciseRuleClickListener(this));
    }

    @Override
    public void initData() {
    }
}
