/*
 * Same run as its parent: the news refresh view is finished, nothing more.
 */
package app.listeners;

public class NewsRefreshFailRunnable extends NewsRefreshSuccessRunnable {

    public NewsRefreshFailRunnable(NewsResponseListener owner) {
        super(owner);
    }
}
