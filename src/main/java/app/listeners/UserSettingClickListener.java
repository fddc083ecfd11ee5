package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.UserSettingActivity;
import com.valrira.hpsynccourse.activity.UserSettingActivity_ViewBinding;

public class UserSettingClickListener extends H.b_2 {
	public final UserSettingActivity_ViewBinding binding;
	public final UserSettingActivity activity;

	public UserSettingClickListener(UserSettingActivity_ViewBinding activity_ViewBinding, UserSettingActivity activity) {
		this.binding = activity_ViewBinding;
		this.activity = activity;
	}

	@Override
	public void a(View view) {
		activity.onViewClicked(view);
	}
}
