/*
 * Extends BaseVideoActivity and runs its initViews first, then collects the five option views in
 * order A to E. initListeners passes the video's left-side downward gesture to
 * BrightnessGestureListener. Only the fifth option gets a HomeworkTabClickListener, which is given
 * that option and the other four.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseVideoActivity;

import app.listeners.BrightnessGestureListener;
import app.listeners.HomeworkTabClickListener;

/**
 * The older homework screen: the question's video, where a left-side swipe down dims the screen, and its five options.
 */
public class OldDoHomeworkActivity extends BaseVideoActivity {

    public TextView[] options;
    /**
     * Starts at 0 and changes only through setSelectedOption.
     */
    public int selectedOption;

    public static void setSelectedOption(OldDoHomeworkActivity activity, int option) {
        activity.selectedOption = option;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_do_homework;
    }

    @Override
    public void initViews() {
        // Runs the base class's view setup before this class adds its own views.
        super.initViews();
        options = new TextView[]{findViewById(R.id.tv_option_a), findViewById(R.id.tv_option_b), findViewById(R.id.tv_option_c),
                findViewById(R.id.tv_option_d), findViewById(R.id.tv_option_e)};
    }

    @Override
    public void initListeners() {
        videoView.setOnGestureLeftDownListener(new BrightnessGestureListener(this));
        // The listener records the value 6, that of the last option.
        options[4].setOnClickListener(new HomeworkTabClickListener(this, options[4], options[0], options[1], options[2], options[3]));
    }

    @Override
    public void initData() {
    }
}
