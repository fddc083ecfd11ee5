/*
 * Holds the NewsActivity and turns the refresh view's two gestures into news loads.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.NewsActivity;
import com.valrira.hpsynccourse.view.refreshview.XRefreshView;

/**
 * NewsActivity's pull to refresh (posts NewsRefreshRunnable) and load more.
 */
public class NewsRefreshHandler extends XRefreshView.SimpleXRefreshListener {
    public final NewsActivity activity;

    public NewsRefreshHandler(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean isSilence) {
        // The refresh is posted rather than run inline, so it starts after the refresh view's
        // current callback has returned.
        activity.refreshView.post(new NewsRefreshRunnable(this));
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Runs directly, and isSilence is ignored on both paths.
        activity.loadNews(false, true);
    }
}
