/*
 * Shows a medal screen. Tapping tv_medal builds a popup that holds a white close text view and
 * shows it centred in the tapped view's window. The close view's listener is given this activity
 * and reaches the popup through getMedalPopup.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

import app.listeners.MedalDismissListener;

/**
 * 我的勋章: a tap on a medal shows a popup that its close view dismisses.
 */
public class MedalActivity extends Activity {

    public PopupWindow medalPopup;

    public static PopupWindow getMedalPopup(MedalActivity activity) {
        return activity.medalPopup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        findViewById(R.id.tv_medal).setOnClickListener(this::showMedal);
    }

    public void showMedal(View medal) {
        TextView close = new TextView(this);
        close.setText("学习之星  关闭");
        close.setBackgroundColor(Color.WHITE);
        close.setOnClickListener(new MedalDismissListener(this));
        // Each tap builds a new popup and overwrites medalPopup, so getMedalPopup returns the most
        // recently shown one.
        medalPopup = new PopupWindow(close, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The medal view supplies only the window; Gravity.CENTER with offsets 0 and 0 puts the
        // popup in the middle of that window.
        medalPopup.showAtLocation(medal, Gravity.CENTER, 0, 0);
    }
}
