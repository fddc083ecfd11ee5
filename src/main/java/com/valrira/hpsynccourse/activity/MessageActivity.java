package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrira.hpsynccourse.R;

import butterknife.ButterKnife;

/**
 * 消息中心: back, system news and teacher messages.
 */
public class MessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_news) {
            startActivity(new Intent(this, NewsActivity.class));
        } else if (view.getId() == R.id.ll_teacher_message) {
            startActivity(new Intent(this, TeacherMessageActivity.class));
        } else {
            finish();
        }
    }
}
