/*
 * Bridges XRefreshView gestures to MajiaVideoDetailActivity's comment paging, using the activity's
 * commentPage field as the shared page counter.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.view.refreshview.XRefreshView;

/**
 * Pull-to-refresh handler for video comments. onRefresh reloads from page 1, and onLoadMore loads
 * the next page.
 */
public class MajiaVideoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final MajiaVideoDetailActivity activity;

    public MajiaVideoRefreshListener(MajiaVideoDetailActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onRefresh(boolean isSilence) {
        // Resetting to 1 before loading means the next load-more asks for page 2.
        activity.commentPage = 1;
        activity.loadComments(Integer.parseInt(activity.currentVideoVid));
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is incremented before the request is sent. currentVideoVid must be numeric, or
        // parseInt throws before any request is made.
        activity.commentPage = activity.commentPage + 1;
        activity.mAPIService.getVideoCommentData(Integer.parseInt(activity.currentVideoVid), 0, activity.commentPage, activity.commentPageSize).enqueue(new MajiaCommentLoadMoreCallback(this));

    }
}
