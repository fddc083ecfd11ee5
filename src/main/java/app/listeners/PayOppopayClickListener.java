/*
 * Marks the Oppopay choice by recoloring its check icon and records pay type 3 through a static
 * setter on PayActivity.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.PayActivity;

public class PayOppopayClickListener implements View.OnClickListener {

    public final PayActivity activity;

    public PayOppopayClickListener(PayActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.iconOppopayCheck.setTextColor(0xff1997eb);
        PayActivity.setPayType(3);
    }
}
