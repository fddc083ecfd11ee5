/*
 * Handles the reply to a comment submission from MajiaVideoDetailActivity; both paths hide the
 * loading indicator first.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import retrofit2.Call;

/** 评论提交的回调：成功后清空输入与配图，从第一页重新加载评论。 */
public class SubmitCommentCallback extends HttpCallback<BaseResponse> {

    public final MajiaVideoDetailActivity activity;

    public SubmitCommentCallback(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        activity.hideLoading();
        Toast.makeText(activity.mContext, "评论成功", Toast.LENGTH_SHORT).show();
        activity.commentEditText.setText("");
        activity.photoBitmap = null;
        activity.photoBase64 = null;
        activity.commentLayout.setVisibility(View.GONE);
        // Submit is disabled because the text and image are both empty now.
        activity.btnSubmit.setEnabled(false);
        // The keyboard is closed using the comment box's window token.
        activity.inputMethodManager.hideSoftInputFromWindow(activity.commentEditText.getWindowToken(), 0);
        // The page is reset before loading, so MajiaCommentCallback clears the list and the new
        // comment appears from page one.
        activity.commentPage = 1;
        // The video id is kept as a string and parsed here for the int parameter.
        activity.loadComments(Integer.parseInt(activity.currentVideoVid));
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
