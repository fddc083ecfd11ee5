/*
 * Sets up a homework exercise screen through BaseActivity's hooks. initViews finds the submit
 * button and the panel views and loads a fade-in animation. initListeners relies on initViews
 * having run first, because it uses tvSubmit. It hands the panel views and the intent's flag to
 * the submit listener, which can read the animation through the static getter; that animation is
 * null until initViews has run.
 */
package com.valrira.hpsynccourse.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.HomeworkSubmitClickListener;

/**
 * A homework exercise: submitting closes it with result 5026 when the "finishOnSubmit" extra is set, else shows the submitted panel.
 */
public class HomeworkExerciseActivity extends BaseActivity {

    public TextView tvSubmit;
    public FrameLayout flPanel;
    public TextView tvPanel;
    private Animation showAnimation;

    public static Animation getShowAnimation(HomeworkExerciseActivity activity) {
        return activity.showAnimation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_exercise;
    }

    @Override
    public void initViews() {
        tvSubmit = findViewById(R.id.tv_submit);
        flPanel = findViewById(R.id.fl_panel);
        tvPanel = findViewById(R.id.tv_panel);
        showAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    }

    @Override
    public void initListeners() {
        // The flag is read once, here, and defaults to false when the intent lacks it; the
        // listener keeps that value.
        tvSubmit.setOnClickListener(new HomeworkSubmitClickListener(this, getIntent().getBooleanExtra("finishOnSubmit", false), flPanel, tvPanel));
    }

    @Override
    public void initData() {
    }
}
