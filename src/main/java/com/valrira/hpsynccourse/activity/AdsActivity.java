package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

/** An ad; a tap opens the ad's page (the extra "url") in WebDisActivity. */
public class AdsActivity extends BaseActivity {

    public ImageView ivAds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ads;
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

    public void onClick() {
        startActivity(new Intent(this, WebDisActivity.class).putExtra("url", getIntent().getStringExtra("url")));
    }
}
