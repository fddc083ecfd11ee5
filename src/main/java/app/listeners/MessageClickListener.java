/*
 * Forwards debounced clicks to the message activity's onClick and passes the clicked view along,
 * so the activity can tell which control fired; only the activity is read when a click arrives.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrira.hpsynccourse.activity.MessageActivity;
import com.valrira.hpsynccourse.activity.MessageActivity_ViewBinding;

public class MessageClickListener extends DebouncingOnClickListener {

    public final MessageActivity_ViewBinding binding;
    public final MessageActivity activity;

    public MessageClickListener(MessageActivity_ViewBinding binding, MessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
