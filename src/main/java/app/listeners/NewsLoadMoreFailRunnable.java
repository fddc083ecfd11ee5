/*
 * Inherits run unchanged, so it only finishes the news refresh view.
 */
package app.listeners;

public class NewsLoadMoreFailRunnable extends NewsRefreshSuccessRunnable {

    public NewsLoadMoreFailRunnable(NewsResponseListener owner) {
        super(owner);
    }
}
