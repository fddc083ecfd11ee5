/*
 * Each tap on the start control queues one lottery draw on the activity's API service, with a
 * fresh LotteryDrawCallback that keeps this listener as its owner.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.LotteryActivity;

public class LotteryStartClickListener implements View.OnClickListener {
    public final LotteryActivity activity;

    public LotteryStartClickListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mAPIService.doLottery().enqueue(new LotteryDrawCallback(this));
    }
}
