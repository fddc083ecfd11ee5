package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valrira.hpsynccourse.R;

import app.listeners.MedalDismissListener;

/**
 * 我的勋章: a tap on a medal shows it in a popup that its close view dismisses.
 */
public class MedalActivity extends Activity implements View.OnClickListener {

    public PopupWindow medalPopup;

    public static PopupWindow getMedalPopup(MedalActivity activity) {
        return activity.medalPopup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        findViewById(R.id.tv_medal).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        View content = getLayoutInflater().inflate(R.layout.pop_medal, null);
        content.findViewById(R.id.tv_close).setOnClickListener(new MedalDismissListener(this));
        medalPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        medalPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
