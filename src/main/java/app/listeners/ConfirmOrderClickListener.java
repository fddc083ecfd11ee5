/*
 * Passes a click to the confirm-order activity's static click handler, and takes the activity from
 * the wrapper at click time rather than at construction.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.ConfirmOrderActivity;

public class ConfirmOrderClickListener implements View.OnClickListener {

    public final ConfirmOrderWrapper wrapper;

    public ConfirmOrderClickListener(ConfirmOrderWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        ConfirmOrderActivity.handleClick(wrapper.activity);
    }
}
