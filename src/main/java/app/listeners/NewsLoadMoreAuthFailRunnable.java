/*
 * Adds nothing to its parent: run just ends the refresh view through owner.
 */
package app.listeners;

public class NewsLoadMoreAuthFailRunnable extends NewsRefreshSuccessRunnable {

    public NewsLoadMoreAuthFailRunnable(NewsResponseListener owner) {
        super(owner);
    }
}
