/*
 * Uses the activity_back layout and attaches to its tv_back view a NameSettingCloseListener that
 * is given this activity.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

import app.listeners.NameSettingCloseListener;

/** The nickname setting screen; its close button closes it. */
public class NamesettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        // Throws a NullPointerException if activity_back has no tv_back.
        findViewById(R.id.tv_back).setOnClickListener(new NameSettingCloseListener(this));
    }
}
