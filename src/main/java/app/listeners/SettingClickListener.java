/*
 * Routes clicks to SettingActivity.onViewClicked through ButterKnife's DebouncingOnClickListener,
 * so rapid repeat taps are filtered out before doClick runs. The activity gets the clicked view to
 * tell the sources apart.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrira.hpsynccourse.activity.SettingActivity;
import com.valrira.hpsynccourse.activity.SettingActivity_ViewBinding;

public class SettingClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
