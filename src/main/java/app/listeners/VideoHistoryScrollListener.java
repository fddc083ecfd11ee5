/*
 * Requests another page of video history from VideoHistoryActivity when the endless scroll
 * listener reports that the end of the list was reached.
 */
package app.listeners;

import android.support.v7.widget.LinearLayoutManager;

import com.valrira.hpsynccourse.activity.VideoHistoryActivity;

import recycler.EndlessScrollListener;

public class VideoHistoryScrollListener extends EndlessScrollListener {
    public final VideoHistoryActivity activity;

    public VideoHistoryScrollListener(VideoHistoryActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage) {
        // The page passed is currentPage + 2, so currentPage 1 loads page 3.
        VideoHistoryActivity.loadHistory(activity, currentPage + 2);

    }

}
