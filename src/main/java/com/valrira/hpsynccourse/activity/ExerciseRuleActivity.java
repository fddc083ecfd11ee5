package com.valrira.hpsynccourse.activity;

import android.app.Activity;

/** The rules of the online exercises; its title is its label. */
public class ExerciseRuleActivity extends Activity {
}
