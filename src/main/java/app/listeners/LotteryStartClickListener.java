package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.LotteryActivity;

/**
 * LotteryActivity's start button: asks the backend for a draw.
 */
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
