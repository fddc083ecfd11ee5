/*
 * Click listener for UserSettingActivity's view binding that forwards each accepted click to the
 * activity's onViewClicked. DebouncingOnClickListener from Butter Knife drops clicks that arrive
 * while a previous click is still being processed, across all such listeners.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.UserSettingActivity;
import com.valrira.hpsynccourse.activity.UserSettingActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * UserSettingActivity 视图绑定中的点击监听器，将点击转发到 activity.onViewClicked(view)。
 */
public class UserSettingClickListener2 extends DebouncingOnClickListener {

    public final UserSettingActivity_ViewBinding binding;
    public final UserSettingActivity activity;

    public UserSettingClickListener2(UserSettingActivity_ViewBinding binding, UserSettingActivity a) {
        this.binding = binding;
        this.activity = a;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
