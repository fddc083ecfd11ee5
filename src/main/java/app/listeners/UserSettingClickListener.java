/*
 * Forwards clicks to the activity's onViewClicked through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat clicks before doClick is reached.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrira.hpsynccourse.activity.UserSettingActivity;
import com.valrira.hpsynccourse.activity.UserSettingActivity_ViewBinding;

public class UserSettingClickListener extends DebouncingOnClickListener {
	public final UserSettingActivity_ViewBinding binding;
	public final UserSettingActivity activity;

	public UserSettingClickListener(UserSettingActivity_ViewBinding binding, UserSettingActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
