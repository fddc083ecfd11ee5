package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

/**
 * The order confirmation screen, opened with the order id in the String extra "id".
 */
public class ConfirmOrderActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
    }
}
