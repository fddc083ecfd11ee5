/*
 * Inflates the web exercise layout and gives tv_back and tv_close separate listeners, each built
 * with this activity.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

import app.listeners.OnlineExerciseBackListener;
import app.listeners.OnlineExerciseCloseListener;

/** An online exercise page with two ways back. */
public class OnlineExerciseWebDisActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_exercise_web_dis);
        // Both views must be in the layout; otherwise onCreate throws, and if the first is missing
        // it throws before the second listener is set.
        findViewById(R.id.tv_back).setOnClickListener(new OnlineExerciseBackListener(this));
        findViewById(R.id.tv_close).setOnClickListener(new OnlineExerciseCloseListener(this));
    }
}
