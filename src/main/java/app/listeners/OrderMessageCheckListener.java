/*
 * Sends a message-setting update when the switch moves to a state different from the activity's
 * switchState, then records that state.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.valrira.hpsynccourse.activity.OrderMessageActivity;

public class OrderMessageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final OrderMessageActivity activity;

    public OrderMessageCheckListener(OrderMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Setting the switch to the state already stored sends no update, so the same value is
        // never sent twice in a row.
        if (activity.switchState != isChecked) {
            OrderMessageActivity.updateMessageSetting(activity, isChecked);
            activity.switchState = isChecked;
        }
    }
}
