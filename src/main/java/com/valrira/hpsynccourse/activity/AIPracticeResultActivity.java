/*
 * Plain Activity outside BaseActivity, so it has no loading view or API service of its own.
 * onCreate inflates the layout and gives the finish button a listener that holds this activity.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

import app.listeners.AIPracticeFinishClickListener;

/** The result of an AI practice; its button closes it. */
public class AIPracticeResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_practice_result);
        // The listener is given the activity itself, so the click can act on this screen.
        findViewById(R.id.tv_finish).setOnClickListener(new AIPracticeFinishClickListener(this));
    }
}
