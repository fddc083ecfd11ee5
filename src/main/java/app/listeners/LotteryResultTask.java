/*
 * Runs once per successful draw. It reaches the wheel ImageView through the callback chain, starts
 * a two-second spin and schedules the follow-up on that same view.
 */
package app.listeners;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/** Spins the wheel, then posts LotteryRunnable. */
public class LotteryResultTask implements Runnable {
    public final LotteryDrawCallback callback;

    public LotteryResultTask(LotteryDrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageView pan = callback.owner.activity.imagePan;
        // 1800 degrees is five full turns, pivoting on the view's own centre (0.5 of its width and
        // height).
        Animation spin = new RotateAnimation(0, 1800, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(2000);
        pan.startAnimation(spin);
        // The delay equals the 2000 ms duration, so the runnable fires as the spin ends.
        pan.postDelayed(new LotteryRunnable(this), 2000);
    }
}
