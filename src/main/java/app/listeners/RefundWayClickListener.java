/*
 * On click, asks the refund way activity to open its bind-platform URL, read from the activity at
 * click time so the latest value is used.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.RefundWayActivity;

public class RefundWayClickListener implements View.OnClickListener {

    public final RefundWayActivity activity;

    public RefundWayClickListener(RefundWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RefundWayActivity.bindUrl(activity, RefundWayActivity.getBindPlatformUrl(activity));
    }
}
