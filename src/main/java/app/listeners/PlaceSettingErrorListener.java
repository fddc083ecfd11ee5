/*
 * Handles a failed Volley request for PlaceSettingActivity by showing a fixed connection-failure
 * toast. The VolleyError is not inspected, and no other view or state of the activity changes.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrira.hpsynccourse.activity.PlaceSettingActivity;

public class PlaceSettingErrorListener implements Response.ErrorListener {
    public final PlaceSettingActivity activity;

    public PlaceSettingErrorListener(PlaceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
