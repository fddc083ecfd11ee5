/*
 * Shows the coupon layout and gives its close view a CloseClickListener built with this activity.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

import app.listeners.CloseClickListener;

/**
 * The coupon screen; its close button finishes it.
 */
public class UseCouponActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon);
        // The close view must exist in activity_use_coupon, or the lookup returns null and this
        // call throws.
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
    }
}
