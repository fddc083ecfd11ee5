package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

/**
 * The new-message screen, opened from the message history.
 */
public class LeaveMessageNewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message_new);
    }
}
