/*
 * Holds the UserSettingActivity and forwards taps to its static onSettingItemClick, passing the
 * activity explicitly because that handler is static.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.UserSettingActivity;

public class UserSettingPermissionClickListener implements View.OnClickListener {
    public final UserSettingActivity activity;

    public UserSettingPermissionClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click goes to the same settings-item handler, whichever view was tapped.
        UserSettingActivity.onSettingItemClick(activity);
    }
}
