/*
 * Adds no behaviour of its own; run finishes the refresh view through owner.
 */
package app.listeners;

public class NewsRefreshAuthFailRunnable extends NewsRefreshSuccessRunnable {

    public NewsRefreshAuthFailRunnable(NewsResponseListener owner) {
        super(owner);
    }
}
