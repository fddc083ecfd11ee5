/*
 * Shows the message centre screen. ButterKnife.bind attaches the binding, whose listener routes
 * the back view's click to onClick, and onClick closes the screen.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valrira.hpsynccourse.R;

import butterknife.ButterKnife;

/**
 * 消息中心: its back button closes it.
 */
public class MessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // bind picks the binding class by the runtime class, so in MessageDetailActivity it uses
        // MessageDetailActivity_ViewBinding instead.
        ButterKnife.bind(this);
    }

    /**
     * The view argument is ignored, so any click routed here finishes the activity.
     */
    public void onClick(View view) {
        finish();
    }
}
