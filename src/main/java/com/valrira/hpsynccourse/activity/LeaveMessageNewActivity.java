package com.valrira.hpsynccourse.activity;

import android.app.Activity;

/**
 * The new-message screen; its label is its title.
 */
public class LeaveMessageNewActivity extends Activity {
}
