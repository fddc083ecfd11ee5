/*
 * Opens RegisterActivity from the login screen, using LoginActivity's mContext for the Intent and
 * starting it from that activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.activity.LoginActivity;
import com.valrira.hpsynccourse.activity.RegisterActivity;

public class RegisterClickListener implements View.OnClickListener {

    /**
     * Supplies the context and starts the registration screen.
     */
    public final LoginActivity activity;

    public RegisterClickListener(LoginActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
