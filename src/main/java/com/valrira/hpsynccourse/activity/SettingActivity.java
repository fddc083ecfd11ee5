package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.valrira.hpsynccourse.R;

import prefs.PreferenceHelper;

/**
 * 设置: the switch CARD_NET_SWITCH allows playing and downloading over mobile data.
 */
public class SettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Switch cardNetSwitch = (Switch) findViewById(R.id.sw_card_net);
        cardNetSwitch.setChecked(PreferenceHelper.getBoolean(this, "CARD_NET_SWITCH"));
        cardNetSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // PreferenceHelper.getBoolean reads the default preferences.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("CARD_NET_SWITCH", isChecked).apply();
    }
}
