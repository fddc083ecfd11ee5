/*
 * Sends a verification code to the typed phone number, then binds that number with the code in a
 * POST. initViews reads the csrf parameter name and value saved under "Login", and the bind URL
 * carries them as an extra query parameter. The static getters and setCsrfCodeValue let the
 * response listener read that pair and store a new value for the next request. Both buttons share
 * onClick, which tells them apart by view identity.
 */
package com.valrira.hpsynccourse.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.PhoneBindResponseListener;
import app.listeners.VerifyCodeCallback;

/** Binds a new phone number with a code sent to it; the request carries the login's csrf token (prefs "Login"). */
public class PhoneSettingActivity extends BaseActivity implements View.OnClickListener {

    public EditText etPhone;
    public EditText etCode;
    public TextView btnSend;
    public TextView tvGetCode;
    public String csrfCodeName;
    public String csrfCodeValue;

    public static TextView getBtnSend(PhoneSettingActivity a) {
        return a.btnSend;
    }

    public static String getCsrfCodeName(PhoneSettingActivity a) {
        return a.csrfCodeName;
    }

    public static String getCsrfCodeValue(PhoneSettingActivity a) {
        return a.csrfCodeValue;
    }

    public static void setCsrfCodeValue(PhoneSettingActivity a, String value) {
        a.csrfCodeValue = value;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_setting;
    }

    @Override
    public void initViews() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnSend = findViewById(R.id.btn_send);
        tvGetCode = findViewById(R.id.tv_get_code);
        SharedPreferences sp = getSharedPreferences("Login", MODE_PRIVATE);
        csrfCodeName = sp.getString("csrf_code_name", "");
        csrfCodeValue = sp.getString("csrf_code_value", "");
    }

    @Override
    public void initListeners() {
        btnSend.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The get-code view is tested first; any other click, which means the send button, falls
        // through to the bind request.
        if (v == tvGetCode) {
            showLoading("正在发送验证码");
            // The number is trimmed before sending, and VerifyCodeCallback, which gets this
            // activity, handles the reply.
            mAPIService.sendVerifyCode(etPhone.getText().toString().trim()).enqueue(new VerifyCodeCallback(this));
            return;
        }
        // The button is disabled and relabelled before the request, so a second tap cannot send a
        // duplicate bind. PhoneBindResponseListener reaches the button again through getBtnSend.
        btnSend.setClickable(false);
        btnSend.setText("提交中…");
        // Uri.Builder percent-encodes each value, so spaces or plus signs survive. All fields
        // travel in the query string, not in the POST body.
        String url = Uri.parse(HttpClient.getBaseUrl(this) + "user/bindPhone").buildUpon()
                .appendQueryParameter("phone", etPhone.getText().toString().trim())
                .appendQueryParameter("code", etCode.getText().toString().trim())
                .appendQueryParameter(csrfCodeName, csrfCodeValue).build().toString();
        // A new Volley queue is created on every tap.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, url, new PhoneBindResponseListener(this), null));
    }
}
