package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

/**
 * 消息中心: back, and the system news and teacher message rows; MessageActivity_ViewBinding routes their clicks here.
 */
public class MessageActivity extends BaseActivity {

    public void onClick(View view) {
        if (view.getId() == R.id.ll_news) {
            startActivity(new Intent(this, NewsActivity.class));
        } else if (view.getId() == R.id.ll_teacher_message) {
            startActivity(new Intent(this, TeacherMessageActivity.class));
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }
}
