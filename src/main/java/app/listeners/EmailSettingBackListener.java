/*
 * Makes the button act like the system back key by delegating to EmailSettingActivity's
 * onBackPressed, including any override the activity defines.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.EmailSettingActivity;

public class EmailSettingBackListener implements View.OnClickListener {

    public final EmailSettingActivity activity;

    public EmailSettingBackListener(EmailSettingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
