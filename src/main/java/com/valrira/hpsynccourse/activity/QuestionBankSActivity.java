package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

/** The exercises of a question bank (int extra "subject"). */
public class QuestionBankSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank_s);
    }
}
