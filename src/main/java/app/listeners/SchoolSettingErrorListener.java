/*
 * Reacts to a failed Volley request by showing a short toast that asks the user to retry. The
 * VolleyError itself is not examined.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrira.hpsynccourse.activity.SchoolSettingActivity;

/**
 * 网络请求错误事件
 */
public class SchoolSettingErrorListener implements Response.ErrorListener {
	public final SchoolSettingActivity activity;

	public SchoolSettingErrorListener(SchoolSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "连接服务器失败，请重试", Toast.LENGTH_SHORT).show();
	}
}
