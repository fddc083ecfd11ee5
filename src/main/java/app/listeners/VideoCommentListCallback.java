/*
 * Appends one page of video comments to the activity reached through the CommentLoadMoreListener
 * owner. Success adds the page, refreshes the adapter, updates whether more pages exist and hides
 * loading. An error marks the load complete, hides loading and shows the message.
 */
package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoCommentBeanNew;

import java.util.List;

import retrofit2.Call;

public class VideoCommentListCallback extends HttpCallback<BaseResponse<VideoCommentBeanNew>> {
    public final CommentLoadMoreListener owner;

    public VideoCommentListCallback(CommentLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        owner.activity.refreshView.setLoadComplete(true);
        owner.activity.hideLoading();
        Toast.makeText(owner.activity.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
        VideoCommentBeanNew data = response.getData();
        List<VideoCommentBeanNew.DataBean> comments = data.getData();
        // A null page adds nothing, but the adapter is still notified and loading is hidden. A
        // page of 10 comments is appended after the earlier ones and leaves hasMore true.
        if (comments != null) {
            owner.activity.normalComments.addAll(comments);
        }
        owner.activity.normalDiscussAdapter.notifyDataSetChanged();
        // An empty or missing page is the end of the comments.
        owner.activity.refreshView.setHasMore(comments != null && !comments.isEmpty());
        owner.activity.hideLoading();

    }
}
