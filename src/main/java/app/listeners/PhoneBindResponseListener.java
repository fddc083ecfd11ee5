/*
 * Handles the server's reply to a phone binding request, which arrives as a JSON string. It first
 * stores the new CSRF value from the reply on the activity and in the "Login" preferences, then
 * reacts to the code: zero means success and closes the screen, and any other code shows the
 * server's message. Both outcomes make the send button clickable again and restore its text.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.valrira.hpsynccourse.activity.PhoneSettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBindResponseListener implements Response.Listener<String> {

    public final PhoneSettingActivity activity;

    public PhoneBindResponseListener(PhoneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

        try {
            JSONObject response = new JSONObject(s);
            int code = response.getInt("code");
            // The key of the CSRF value comes from the activity. If the reply lacks it,
            // JSONException is thrown, and neither the token nor the button is updated.
            PhoneSettingActivity.setCsrfCodeValue(activity, response.getString(PhoneSettingActivity.getCsrfCodeName(activity)));
            SharedPreferences sp = activity.getSharedPreferences("Login", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("csrf_code_value", PhoneSettingActivity.getCsrfCodeValue(activity));
            editor.commit();
            if (code == 0) {
                //绑定成功
                PhoneSettingActivity.getBtnSend(activity).setClickable(true);
                PhoneSettingActivity.getBtnSend(activity).setText("确认修改");
                Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                PhoneSettingActivity.getBtnSend(activity).setClickable(true);
                PhoneSettingActivity.getBtnSend(activity).setText("确认修改");
                Toast.makeText(activity, response.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
