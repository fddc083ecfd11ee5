/*
 * Displays an invite code taken from the launching intent and makes the code view tappable. The
 * tap listener is given the activity and can read the code back through getInviteCode.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

import app.listeners.InviteCopyClickListener;

/**
 * 邀请成员: the class's invite code (String extra "invite_code"); a tap copies it.
 */
public class InviteClassMemberActivity extends Activity {

    public TextView tvInviteCode;

    public static String getInviteCode(InviteClassMemberActivity activity) {
        // Reads the view's current text, not the intent. It throws if called before onCreate has
        // set tvInviteCode.
        return activity.tvInviteCode.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_class_member);
        tvInviteCode = findViewById(R.id.tv_invite_code);
        tvInviteCode.setText(getIntent().getStringExtra("invite_code"));
        tvInviteCode.setOnClickListener(new InviteCopyClickListener(this));
    }
}
