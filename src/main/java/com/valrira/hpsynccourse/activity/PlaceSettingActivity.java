/*
 * Posts the trimmed text as the "place" query parameter to user/setPlace. The JSON reply is read
 * in onResponse, which this activity implements itself; network failures go to
 * PlaceSettingErrorListener instead.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.PlaceSettingErrorListener;

/** Saves the user's place (region); a saved place closes the screen. */
public class PlaceSettingActivity extends Activity implements View.OnClickListener, Response.Listener<String> {

    public EditText etPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_save);
        etPlace = findViewById(R.id.et_value);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String url = Uri.parse(HttpClient.getBaseUrl(this) + "user/setPlace").buildUpon()
                .appendQueryParameter("place", etPlace.getText().toString().trim()).build().toString();
        // The activity serves both as the Volley context and as the success listener.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, url, this, new PlaceSettingErrorListener(this)));
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject response = new JSONObject(s);
            // Code 0 means the place was saved: the screen toasts and closes. Any other code shows
            // the server's "msg" and keeps the screen open for another try.
            if (response.getInt("code") == 0) {
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, response.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
