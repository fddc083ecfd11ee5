/*
 * Shows the rank layout and wires its back button to RankBackClickListener, which receives this
 * activity.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

import app.listeners.RankBackClickListener;

/**
 * The rank screen of a course, opened with the course id in the extra "cid".
 */
public class RankActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        findViewById(R.id.tv_back).setOnClickListener(new RankBackClickListener(this));
    }
}
