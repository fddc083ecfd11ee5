package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

/** The rules of the online exercises. */
public class ExerciseRuleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_rule);
    }
}
