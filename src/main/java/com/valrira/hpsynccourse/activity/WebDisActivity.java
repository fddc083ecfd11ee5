/*
 * Loads the "url" extra into a WebView unless the device is on mobile data with CARD_NET_SWITCH
 * off. In that case it shows a dialog: the settings button goes to WebDisDialogListener, and the
 * close text goes to WebDisDismissListener, which reaches the dialog through getDialog.
 * onActivityResult loads the page once the switch has been turned on.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import app.listeners.WebDisDialogListener;
import app.listeners.WebDisDismissListener;
import db.NetworkTypeUtils;
import prefs.PreferenceHelper;

/** Shows the web page of the extra "url"; over mobile data it first asks for the CARD_NET_SWITCH setting. */
public class WebDisActivity extends BaseActivity {

    public WebView webView;
    public Dialog dialog;

    public static Dialog getDialog(WebDisActivity a) {
        return a.dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_dis;
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.web_view);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // Blocks only when both hold: on wifi, or with the switch on, the page loads straight
        // away.
        if (NetworkTypeUtils.getNetworkType(this) == ConnectivityManager.TYPE_MOBILE && !PreferenceHelper.getBoolean(this, "CARD_NET_SWITCH")) {
            TextView close = new TextView(this);
            close.setText("暂不浏览");
            // The listener gets the activity, not the dialog, which does not exist yet; create()
            // below stores it in dialog so getDialog can return it.
            close.setOnClickListener(new WebDisDismissListener(this));
            MyDailogBuilder builder = new MyDailogBuilder(this);
            builder.setTitle("提示");
            builder.setContent("当前无wifi，是否允许用流量浏览");
            builder.setContentView(close, false);
            builder.addButton("前往设置", new WebDisDialogListener(this));
            dialog = builder.create();
            builder.show();
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen sets no result: only the switch tells whether the page may load now.
        if (requestCode == 38 && PreferenceHelper.getBoolean(this, "CARD_NET_SWITCH")) {
            // If the switch is still off, nothing happens: the page stays empty and the dialog is
            // not shown again.
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
