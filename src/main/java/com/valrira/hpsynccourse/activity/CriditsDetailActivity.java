/*
 * Shows the credits detail screen and wires its back button and title. The title's
 * CreditsPopupClickListener works through the static accessors: initPopup builds the filter popup,
 * getPopupWindow returns it, and getRootView gives the root layout. The root layout is null until
 * onCreate has run, and popupWindow stays null until initPopup is called.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

import app.listeners.BackClickListener;
import app.listeners.CreditsPopupClickListener;

/** The credits detail; its title opens the filter popup. */
public class CriditsDetailActivity extends Activity {

    public TextView tvBack;
    public TextView tvTitle;
    private View rootView;
    private PopupWindow popupWindow;

    public static void initPopup(CriditsDetailActivity activity) {
        TextView filters = new TextView(activity);
        filters.setBackgroundColor(Color.WHITE);
        // All three filter entries sit in one TextView, one per line, so the popup has no separate
        // item views.
        filters.setText("全部\n获得\n消耗");
        // The last argument makes the popup focusable, so it takes key events such as back while
        // shown; each call replaces any earlier popup.
        activity.popupWindow = new PopupWindow(filters, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public static PopupWindow getPopupWindow(CriditsDetailActivity activity) {
        return activity.popupWindow;
    }

    public static View getRootView(CriditsDetailActivity activity) {
        return activity.rootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cridits_detail);
        rootView = findViewById(R.id.ll_root);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvBack.setOnClickListener(new BackClickListener(this));
        tvTitle.setOnClickListener(new CreditsPopupClickListener(this));
    }
}
