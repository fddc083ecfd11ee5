/*
 * Shows one video's exercises, titled from the "from" and "vid" extras, and returns result 5028
 * when the done button is pressed.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

/**
 * The exercises of one video (extras "vid", "from"); finishing them returns 5028 (quiz done).
 */
public class ExerciseActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        ((TextView) findViewById(R.id.tv_exercise_title)).setText(getIntent().getStringExtra("from") + "练习 " + getIntent().getIntExtra("vid", 0));
        findViewById(R.id.btn_exercise_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the done button sets 5028; leaving by back gives the caller the default cancelled
        // result.
        setResult(5028);
        finish();
    }
}
