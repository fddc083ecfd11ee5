/*
 * Closes the live course list by finishing its activity on click, without going through back-press
 * handling.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.LiveCourseListActivity;

/**
 * 点击退出事件
 */
public class FinishClickListener implements View.OnClickListener {
	public final LiveCourseListActivity activity;

	public FinishClickListener(LiveCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
