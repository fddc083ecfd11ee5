package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MessageActivity;
import com.valrira.hpsynccourse.activity.MessageActivity_ViewBinding;

/**
 * Forwards clicks from the generated binding to MessageActivity.onClick, passing along the clicked
 * view.
 */
public class MessageClickListener extends H.b_2 {

    public final MessageActivity_ViewBinding binding;
    public final MessageActivity activity;

    public MessageClickListener(MessageActivity_ViewBinding binding, MessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onClick(v);
    }
}
