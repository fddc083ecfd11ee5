/*
 * Runs refreshPages on the activity of the ExerciseOnceDaySaveTask that created it, once for each
 * post.
 */
package app.listeners;

/** Posted to the UI thread by ExerciseOnceDaySaveTask after each page it builds. */
public class UiRefreshTask implements Runnable {

    public final ExerciseOnceDaySaveTask owner;

    public UiRefreshTask(ExerciseOnceDaySaveTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshPages();
    }
}
