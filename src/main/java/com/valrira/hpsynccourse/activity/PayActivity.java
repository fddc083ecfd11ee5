/*
 * Lets the user pick OPPO Pay as the way to pay. The row's click listener gets this activity, so
 * it can reach the check icon and record the choice with setPayType.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

import app.listeners.PayOppopayClickListener;

/**
 * Choosing how to pay; the chosen way is kept in payType (3 = OPPO Pay).
 */
public class PayActivity extends Activity {

    /**
     * The field is static, so the chosen way outlives this screen and is shared by every instance.
     */
    public static int payType;
    public TextView iconOppopayCheck;

    public static void setPayType(int type) {
        payType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        iconOppopayCheck = findViewById(R.id.icon_oppopay_check);
        findViewById(R.id.ll_oppopay).setOnClickListener(new PayOppopayClickListener(this));
    }
}
