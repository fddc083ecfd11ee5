/*
 * Pull-to-refresh for comments. It resets the activity's commentPage to 1 before reloading
 * comments for the current video; currentVid must parse as an int.
 */
package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import app.listeners.CommentLoadMoreListener;

/**
 * 评论列表下拉刷新：从第一页重新加载评论；上拉加载更多见 CommentLoadMoreListener。
 */
public class RefreshListener extends CommentLoadMoreListener {

    public RefreshListener(VideoDetailActivity a) {
        super(a);
    }

    @Override
    public void onRefresh(boolean isSilence) {
        activity.commentPage = 1;
        activity.loadComments(Integer.parseInt(activity.currentVid));
    }
}
