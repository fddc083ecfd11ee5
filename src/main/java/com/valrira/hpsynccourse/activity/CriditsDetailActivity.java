package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.OldBaseActivity;

import app.listeners.BackClickListener;
import app.listeners.CreditsPopupClickListener;

/**
 * The credits detail screen: the title opens the filter popup under it.
 */
public class CriditsDetailActivity extends OldBaseActivity {

    public TextView tvBack;
    public TextView tvTitle;
    private View rootView;
    private PopupWindow popupWindow;

    public static void initPopup(CriditsDetailActivity activity) {
        activity.popupWindow = new PopupWindow(activity.getLayoutInflater().inflate(R.layout.pop_credits_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public static PopupWindow getPopupWindow(CriditsDetailActivity activity) {
        return activity.popupWindow;
    }

    public static View getRootView(CriditsDetailActivity activity) {
        return activity.rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cridits_detail;
    }

    @Override
    public void initViews() {
        rootView = findViewById(R.id.ll_root);
        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
    }

    @Override
    public void initListeners() {
        tvBack.setOnClickListener(new BackClickListener(this));
        tvTitle.setOnClickListener(new CreditsPopupClickListener(this));
    }

    @Override
    public void initData() {
    }
}
