/*
 * Shows the shared back-only layout and hands its back button to EmailSettingBackListener; nothing
 * else is loaded or kept.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

import app.listeners.EmailSettingBackListener;

/** The e-mail setting screen; its back button closes it. */
public class EmailSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        findViewById(R.id.tv_back).setOnClickListener(new EmailSettingBackListener(this));
    }
}
