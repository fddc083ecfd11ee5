/*
 * Handles a failed Volley request for ExchangeHistoryActivity by toasting a fixed
 * connection-failure message and hiding the activity's loading view, so the indicator does not
 * stay up after the failure. The VolleyError details are not shown.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrira.hpsynccourse.activity.ExchangeHistoryActivity;

public class ExchangeHistoryErrorListener implements Response.ErrorListener {
    public final ExchangeHistoryActivity activity;

    public ExchangeHistoryErrorListener(ExchangeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
        ExchangeHistoryActivity.getLoadingView(activity).setVisibility(View.GONE);

    }
}
