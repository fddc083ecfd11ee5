/*
 * Holds the RankActivity it serves. The click ignores which view was tapped, so one instance can
 * serve any back view on that screen.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.RankActivity;

/**
 * RankActivity 的返回点击监听器
 */
public class RankBackClickListener implements View.OnClickListener {

    public final RankActivity activity;

    public RankBackClickListener(RankActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        // Routes through onBackPressed so this button behaves like the system back key.
        activity.onBackPressed();
    }
}
