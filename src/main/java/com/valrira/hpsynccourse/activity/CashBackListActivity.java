/*
 * Plain Activity that only inflates its layout; it loads no data and sets no listeners itself.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

/**
 * The cash-back records, opened from CashBackActivity.
 */
public class CashBackListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_back_list);
    }
}
