/*
 * Reaches the refresh view through the NewsResponseListener passed in, and supplies the one shared
 * run for all five subclasses.
 */
package app.listeners;

/**
 * Ends NewsActivity's refresh or load more (finishRefresh ends both).
 */
public class NewsRefreshSuccessRunnable implements Runnable {
    public final NewsResponseListener owner;

    public NewsRefreshSuccessRunnable(NewsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshView.finishRefresh(0);
    }
}
