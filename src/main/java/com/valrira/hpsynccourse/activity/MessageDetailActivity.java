package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valrira.hpsynccourse.R;

import butterknife.ButterKnife;

/**
 * 消息详情: its back button closes it.
 */
public class MessageDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        finish();
    }
}
