package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.CriditsDetailActivity;

/**
 * 点击事件
 */
public class BackClickListener implements View.OnClickListener {
	public final CriditsDetailActivity activity;

	public BackClickListener(CriditsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts like the system back key rather than calling finish() directly.
		activity.onBackPressed();
	}
}
