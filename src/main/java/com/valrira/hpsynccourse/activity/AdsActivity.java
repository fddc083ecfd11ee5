/*
 * ButterKnife.bind runs AdsActivity_ViewBinding, which fills ivAds and routes its click to
 * onClick. onClick passes the url extra this screen was started with to WebDisActivity unchanged,
 * and a missing extra passes null.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.valrira.hpsynccourse.R;

import butterknife.ButterKnife;

/** An ad; a tap opens the ad's page (the extra "url") in WebDisActivity. */
public class AdsActivity extends Activity {

    public ImageView ivAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void onClick() {
        startActivity(new Intent(this, WebDisActivity.class).putExtra("url", getIntent().getStringExtra("url")));
    }
}
