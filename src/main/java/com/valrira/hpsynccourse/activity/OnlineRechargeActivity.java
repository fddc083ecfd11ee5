/*
 * Runs the recharge screen. onCreate finds the amount field and the two total views and attaches
 * RechargeTextWatcher, which is given this activity. Static accessors expose the three option
 * tables, the coupon selection holder, the self-input flag from the intent and the chosen option
 * index. The payment amount is kept in a static field shared by every instance.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

import app.listeners.RechargeTextWatcher;

/**
 * Recharging coins by a typed amount; the Intent's boolean extra "self_input" switches to plain coin options without bonus.
 */
public class OnlineRechargeActivity extends Activity {

    private static final int[] COIN_OPTIONS = {10, 50, 100, 500};
    /**
     * RECHARGE_OPTIONS and BONUS_OPTIONS both have four entries, matched by index; for example,
     * index 1 holds 100 and 20.
     */
    private static final int[] RECHARGE_OPTIONS = {50, 100, 200, 500};
    private static final int[] BONUS_OPTIONS = {5, 20, 50, 150};
    /**
     * Static, so it outlives the activity and is shared by every instance; it stays 0 until
     * setPayment runs.
     */
    private static int payment;

    public EditText etRecharge;
    public TextView tvTotalmoney;
    public TextView tvSupermoney;
    public AddCouponProcess addCouponProcess = new AddCouponProcess();
    /**
     * -1 means that no option has been chosen yet.
     */
    public int selectSuperOption = -1;

    /** The coupon chosen for this recharge, -1 for none. */
    public static class AddCouponProcess {
        public int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    public static AddCouponProcess getAddCouponProcess(OnlineRechargeActivity activity) {
        return activity.addCouponProcess;
    }

    public static void setPayment(int amount) {
        payment = amount;
    }

    public static int getPayment() {
        return payment;
    }

    public static boolean isUserSelfInput(OnlineRechargeActivity activity) {
        // Read from the intent on every call; a missing extra counts as false.
        return activity.getIntent().getBooleanExtra("self_input", false);
    }

    public static int[] getCoinOptions() {
        // Returns the array itself, not a copy, so a caller that writes into it changes the
        // options for every later caller.
        return COIN_OPTIONS;
    }

    public static int[] getRechargeOptions() {
        return RECHARGE_OPTIONS;
    }

    public static int[] getBonusOptions() {
        return BONUS_OPTIONS;
    }

    public static void setSelectSuperOption(OnlineRechargeActivity activity, int index) {
        activity.selectSuperOption = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_recharge);
        etRecharge = findViewById(R.id.et_recharge);
        tvTotalmoney = findViewById(R.id.tv_totalmoney);
        tvSupermoney = findViewById(R.id.tv_supermoney);
        // Attached only after the views are found, so the watcher can update them from the very
        // first edit.
        etRecharge.addTextChangedListener(new RechargeTextWatcher(this));
    }
}
