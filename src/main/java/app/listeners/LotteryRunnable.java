/*
 * When run, calls LotteryActivity.showResult with the result stored on the owner task's callback,
 * reaching the activity through that callback's owner.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.LotteryActivity;

public class LotteryRunnable implements Runnable {
    public final LotteryResultTask owner;

    public LotteryRunnable(LotteryResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LotteryActivity.showResult(owner.callback.owner.activity, owner.callback.result);

    }
}
