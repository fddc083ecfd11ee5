/*
 * Behaves exactly like NewsRefreshSuccessRunnable: running it ends the refresh view.
 */
package app.listeners;

public class NewsLoadMoreSuccessRunnable extends NewsRefreshSuccessRunnable {

    public NewsLoadMoreSuccessRunnable(NewsResponseListener owner) {
        super(owner);
    }
}
