/*
 * Loads the first page of normal comments. It replaces the list, stores the server's total, shows
 * the empty view when there are no comments, ends the pull-to-refresh and switches load-more off
 * once every comment is present.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoCommentBeanNew;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import retrofit2.Call;

/**
 * 普通评论第一页（刷新）：替换列表，记下总数，全部加载完时关闭上拉加载。
 */
public class NormalCommentCallback extends HttpCallback<BaseResponse<VideoCommentBeanNew>> {

    public final VideoDetailActivity activity;

    public NormalCommentCallback(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
        VideoCommentBeanNew data = response.getData();
        activity.normalComments.clear();
        if (data.getData() != null) {
            activity.normalComments.addAll(data.getData());
        }
        activity.normalDiscussAdapter.notifyDataSetChanged();
        // This total is what the load-more check below compares against.
        activity.commentTotal = data.getPage().getTotal();
        // The empty view shows only while there is no comment at all.
        activity.flDiscussContainer.setVisibility(activity.normalComments.isEmpty() ? View.VISIBLE : View.GONE);
        // finishRefresh is called on both success and error, so the refresh indicator is closed
        // either way.
        activity.refreshView.finishRefresh(0);
        // With 10 loaded of a total of 25, load-more stays on; with 25 of 25, or 0 of 0, it turns
        // off.
        activity.refreshView.setLoadComplete(activity.normalComments.size() >= activity.commentTotal);
    }

    @Override
    public void onError(int code, String msg) {
        activity.refreshView.finishRefresh(0);
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
