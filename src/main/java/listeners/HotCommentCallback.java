/*
 * Replaces the hot-comment list with the server's list, redraws the adapter and hides the hot
 * section when the result is empty. A null list from the server counts as empty, so the old
 * entries are still cleared. On error the list and its visibility stay as they were and only the
 * message is shown.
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
 * 热门评论：替换热评列表，没有热评时隐藏热评区域。
 */
public class HotCommentCallback extends HttpCallback<BaseResponse<VideoCommentBeanNew>> {

    public final VideoDetailActivity activity;

    public HotCommentCallback(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> response) {
        activity.hotComments.clear();
        if (response.getData().getData() != null) {
            activity.hotComments.addAll(response.getData().getData());
        }
        activity.hotDiscussAdapter.notifyDataSetChanged();
        // Visibility follows the list after the update, so an empty reply hides the section
        // straight away.
        activity.rlHotDiscussRoot.setVisibility(activity.hotComments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
