/*
 * Handles a reply to the video-comment request for MajiaVideoDetailActivity, writing straight into
 * the activity's commentList, tab title, discuss adapter and refresh view. The activity's
 * commentPage must be set before the reply arrives, since it alone decides whether the stored list
 * is reset. Both paths end by finishing the refresh view, so a pending pull or load more never
 * stays open.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoCommentBeanNew;

import java.util.List;

import retrofit2.Call;

/**
 * Loads one page of comments into the detail screen. Page 1 replaces the stored list, and later
 * pages append to it.
 */
public class MajiaCommentCallback extends HttpCallback<BaseResponse<VideoCommentBeanNew>> {
    public final MajiaVideoDetailActivity activity;

    public MajiaCommentCallback(MajiaVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        // On failure the stored list is emptied and the discuss container shown, whatever page was
        // requested.
        activity.flDiscussContainer.setVisibility(View.VISIBLE);
        activity.commentList.clear();
        activity.pagerAdapter.setTabTitle(activity.context, activity.tlTab, 2, "书法晒图");
        //刷新评论区
        activity.discussAdapter.refresh();
        //刷新完成
        activity.refreshView.finishRefresh(500);
    }

    @Override
    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
        // The list is cleared before the response is read, so a first page replaces the old list
        // even when the new page turns out null.
        if (activity.commentPage == 1)//第一页
            activity.commentList.clear();
        VideoCommentBeanNew data = response.getData();
        List<VideoCommentBeanNew.DataBean> commentList = data.getData();

        data.getPage().getTotal();

        // The tab title is set to the same fixed text on both the error and success paths.
        activity.pagerAdapter.setTabTitle(activity.context, activity.tlTab, 2, "书法晒图");

        // A null page appends nothing and keeps the container's current visibility.
        if (commentList != null) {
            activity.flDiscussContainer.setVisibility(View.GONE);
            activity.commentList.addAll(commentList);
        }
        // Purchase state is pushed again on every reply, so a change to isPurchased shows the next
        // time comments load.
        activity.discussAdapter.setPurchased(activity.isPurchased);
        // The adapter is given the whole accumulated list, not only this page.
        activity.discussAdapter.setData(activity.commentList);

        //刷新完成
        activity.refreshView.finishRefresh(500);
    }
}
