/*
 * Loads the next page of comments for VideoDetailActivity's current video when the list is pulled
 * up. It advances the activity's shared page counter before sending the request.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.view.refreshview.XRefreshView;

/**
 * VideoDetailActivity 评论列表上拉加载更多：请求下一页普通评论，由 VideoCommentListCallback 追加。
 */
public class CommentLoadMoreListener extends XRefreshView.SimpleXRefreshListener {

    public final VideoDetailActivity activity;

    public CommentLoadMoreListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.commentPage++;
        // currentVid must be a decimal integer string, because it is parsed before the request is
        // built.
        activity.mAPIService.getVideoCommentData(Integer.parseInt(activity.currentVid), 0, activity.commentPage,
                activity.commentPageSize).enqueue(new VideoCommentListCallback(this));
    }
}
