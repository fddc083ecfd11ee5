/*
 * Closes the UseCouponActivity it was built with on each click, by calling finish() without
 * setting any result.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.UseCouponActivity;

/**
 * UseCouponActivity 的关闭点击监听器。
 */
public class CloseClickListener implements View.OnClickListener {

    public final UseCouponActivity activity;

    public CloseClickListener(UseCouponActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
