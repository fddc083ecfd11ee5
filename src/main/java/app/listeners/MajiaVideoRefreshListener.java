package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.view.refreshview.XRefreshView;

/**
 * Pull-to-refresh handler for video comments. Method a reloads from page 1, and b loads the next
 * page.
 */
public class MajiaVideoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final MajiaVideoDetailActivity activity;

    public MajiaVideoRefreshListener(MajiaVideoDetailActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onRefresh(boolean isSilence) {
        MajiaVideoDetailActivity.setCommentPage(activity, 1);
        // A non-numeric current vid throws NumberFormatException before any request is made.
        MajiaVideoDetailActivity.loadCommentsFor(activity,Integer.parseInt(MajiaVideoDetailActivity.getCurrentVid(activity)));
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is incremented before the request and stays incremented whether or not the load
        // succeeds.
        MajiaVideoDetailActivity.setCommentPage(activity, MajiaVideoDetailActivity.getCommentPage(activity) + 1);
        activity.apiService.getVideoCommentData(Integer.parseInt(MajiaVideoDetailActivity.getCurrentVid(activity)), 0, MajiaVideoDetailActivity.getCommentPage(activity), MajiaVideoDetailActivity.getCommentPageSize(activity)).enqueue(new MajiaCommentLoadMoreCallback(this));

    }
}
