/*
 * Passes clicks to MessageDetailActivity.onClick through ButterKnife's DebouncingOnClickListener,
 * which filters out rapid repeat clicks before calling doClick. The activity receives the clicked
 * view so it can tell the click sources apart.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrira.hpsynccourse.activity.MessageDetailActivity;
import com.valrira.hpsynccourse.activity.MessageDetailActivity_ViewBinding;

public class MessageDetailClickListener extends DebouncingOnClickListener {
    public final MessageDetailActivity_ViewBinding binding;
    public final MessageDetailActivity activity;

    public MessageDetailClickListener(MessageDetailActivity_ViewBinding binding, MessageDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

}
