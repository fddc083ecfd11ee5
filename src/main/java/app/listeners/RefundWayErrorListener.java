/*
 * Handles a failed Volley request for RefundWayActivity with a fixed connection-failure toast
 * only. The error object is ignored, and the activity's views and state stay as they were.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrira.hpsynccourse.activity.RefundWayActivity;

public class RefundWayErrorListener implements Response.ErrorListener {
    public final RefundWayActivity activity;

    public RefundWayErrorListener(RefundWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
