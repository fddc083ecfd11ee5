package app.listeners;

/**
 * Ends NewsActivity's pull after a page reply; XRefreshView's finishRefresh ends a refresh and a load more alike.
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
