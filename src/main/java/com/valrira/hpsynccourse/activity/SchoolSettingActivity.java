/*
 * Fills the edit box with the user's current school and saves an edited one. The load is a Volley
 * GET whose success goes to onResponse here and whose failures go to SchoolSettingErrorListener.
 * The save goes through mAPIService and SchoolSettingCallback instead. The screen reuses the same
 * activity_edit_save layout as the place screen.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.SchoolSettingCallback;
import app.listeners.SchoolSettingErrorListener;

/** Shows the user's school (loaded with Volley from user/info) and saves a new one. */
public class SchoolSettingActivity extends BaseActivity implements View.OnClickListener, Response.Listener<String> {

    public EditText etSchool;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_save;
    }

    @Override
    public void initViews() {
        etSchool = findViewById(R.id.et_value);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void initData() {
        Volley.newRequestQueue(this).add(new StringRequest(HttpClient.getBaseUrl(this) + "user/info", this, new SchoolSettingErrorListener(this)));
    }

    @Override
    public void onResponse(String s) {
        try {
            // optString gives an empty box when "school" is absent. A missing "data" object or a
            // non-JSON body throws and is only logged.
            etSchool.setText(new JSONObject(s).getJSONObject("data").optString("school"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        mAPIService.postSchool(etSchool.getText().toString().trim()).enqueue(new SchoolSettingCallback(this));
    }
}
