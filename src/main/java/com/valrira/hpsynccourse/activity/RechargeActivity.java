/*
 * Shows the recharge layout and hands clicks on the close icon to RechargeCloseListener, which
 * gets this activity.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

import app.listeners.RechargeCloseListener;

/**
 * The recharge screen; its close button finishes it.
 */
public class RechargeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        findViewById(R.id.iv_close).setOnClickListener(new RechargeCloseListener(this));
    }
}
