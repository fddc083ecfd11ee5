/*
 * Reuses the parent's onSuccess and onError unchanged. After a successful page, it also decides
 * whether the refresh view still offers load more.
 */
package app.listeners;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.model.VideoCommentBeanNew;

import retrofit2.Call;

/** 评论的下一页：接在列表后面；全部取完后不再加载更多。 */
public class MajiaCommentLoadMoreCallback extends MajiaCommentCallback {

    public MajiaCommentLoadMoreCallback(MajiaVideoRefreshListener listener) {
        super(listener.activity);
    }

    @Override
    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
        super.onSuccess(call, response);
        // This runs after super.onSuccess, so the size already counts this page: with a total of
        // 25, 20 stored comments keep load more on and 25 turn it off.
        activity.refreshView.setHasMore(activity.commentList.size() < response.getData().getPage().getTotal());
    }
}
