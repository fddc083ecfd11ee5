/*
 * When run, calls NewsActivity.refreshData on the activity held by the owner handler, so that
 * handler can post a refresh as a Runnable.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.NewsActivity;

public class NewsRefreshRunnable implements Runnable {
    public final NewsRefreshHandler owner;

    public NewsRefreshRunnable(NewsRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NewsActivity.refreshData(owner.activity);
    }
}
