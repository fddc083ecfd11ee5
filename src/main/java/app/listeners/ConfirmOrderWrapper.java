/*
 * Wraps ConfirmOrderActivity. attach gives the pay button a ConfirmOrderClickListener built around
 * this wrapper, which reaches the activity through its activity field.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.ConfirmOrderActivity;

/**
 * Holds ConfirmOrderActivity for the pay button's click listener.
 */
public class ConfirmOrderWrapper {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderWrapper(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public void attach(View payButton) {
        payButton.setOnClickListener(new ConfirmOrderClickListener(this));
    }
}
