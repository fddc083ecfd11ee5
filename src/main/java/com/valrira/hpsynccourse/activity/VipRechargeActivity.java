/*
 * Shows the VIP plans and keeps the chosen plan in selectedOption. VipTabClickListener, given this
 * activity, reaches the option and arrow views through the static getters and records the choice
 * with setSelectedOption. The getters look the views up on every call rather than keeping them.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valrira.hpsynccourse.R;

import app.listeners.VipTabClickListener;

/**
 * The VIP plans: three options, the first chosen at the start; selectedOption is the chosen plan (1 to 3).
 */
public class VipRechargeActivity extends Activity {

    public int selectedOption = 1;

    public static View getFirstOptionView(VipRechargeActivity activity) {
        return activity.findViewById(R.id.rl_option1);
    }

    public static View getSecondOptionView(VipRechargeActivity activity) {
        return activity.findViewById(R.id.rl_option2);
    }

    public static View getThirdOptionView(VipRechargeActivity activity) {
        return activity.findViewById(R.id.rl_option3);
    }

    public static View getArrowView(VipRechargeActivity activity) {
        return activity.findViewById(R.id.iv_arrow);
    }

    public static void setSelectedOption(VipRechargeActivity activity, int option) {
        activity.selectedOption = option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_recharge);
        // Only the second option gets a listener here; the first and third get none in this class.
        getSecondOptionView(this).setOnClickListener(new VipTabClickListener(this));
    }
}
