package app.listeners;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Spins LotteryActivity's wheel for a draw, then posts LotteryRunnable to show its result.
 */
public class LotteryResultTask implements Runnable {
    public static final int SPIN_MILLIS = 2000;
    public final LotteryDrawCallback callback;

    public LotteryResultTask(LotteryDrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ImageView pan = callback.owner.activity.imagePan;
        Animation spin = new RotateAnimation(0, 1800, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(SPIN_MILLIS);
        pan.startAnimation(spin);
        pan.postDelayed(new LotteryRunnable(this), SPIN_MILLIS);
    }
}
