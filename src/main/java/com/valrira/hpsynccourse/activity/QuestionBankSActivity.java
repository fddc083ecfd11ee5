package com.valrira.hpsynccourse.activity;

import android.app.Activity;

/** The exercises of a question bank (int extra "subject"); its title is its label. */
public class QuestionBankSActivity extends Activity {
}
