/*
 * Routes a click to the activity's back handling, so the view acts like the system back key.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

/**
 * 点击事件
 */
public class BackClickListener implements View.OnClickListener {
	public final Activity activity;

	public BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
