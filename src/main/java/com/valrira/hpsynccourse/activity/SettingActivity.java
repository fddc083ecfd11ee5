/*
 * Handles two switches. One stores whether mobile data may be used, under CARD_NET_SWITCH in the
 * default preferences. The other is routed by the view binding to onViewClicked and registers or
 * deletes a push alias taken from the phone number saved under "Login".
 */
package com.valrira.hpsynccourse.activity;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.umeng.message.PushAgent;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.PushAliasRegistrar;
import app.listeners.SettingPushCallback;
import prefs.PreferenceHelper;

/** 设置: CARD_NET_SWITCH allows mobile data; the push switch adds or deletes the push alias (the login's phone). */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public Switch swCardNet;
    public Switch swPush;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        // The switch starts from the stored value, so it shows the last choice.
        swCardNet.setChecked(PreferenceHelper.getBoolean(this, "CARD_NET_SWITCH"));
    }

    @Override
    public void initListeners() {
        swCardNet.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // PreferenceHelper.getBoolean reads the default preferences.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("CARD_NET_SWITCH", isChecked).apply();
    }

    public void onViewClicked(View view) {
        String alias = getSharedPreferences("Login", Context.MODE_PRIVATE).getString("phone", "");
        // The switch has already toggled when its click arrives, so isChecked is the new state: on
        // registers the alias, off deletes it.
        if (swPush.isChecked()) {
            new PushAliasRegistrar(this, alias).register();
        } else {
            PushAgent.getInstance(this).deleteAlias(alias, PushAliasRegistrar.ALIAS_TYPE, new SettingPushCallback(this));
        }
    }
}
