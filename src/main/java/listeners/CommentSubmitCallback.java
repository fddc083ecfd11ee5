/*
 * After a comment is posted, shows a toast, empties and unfocuses the field, hides the keyboard
 * and the emoji panel, resets commentPage to 1 and reloads the comments for the current video. On
 * error it only shows the server's message, so the typed text is kept.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import retrofit2.Call;

/**
 * 评论提交的结果：清空输入、收起键盘和表情面板，从第一页重新加载评论。
 */
public class CommentSubmitCallback extends HttpCallback<BaseResponse> {

    public final VideoDetailActivity activity;

    public CommentSubmitCallback(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        Toast.makeText(activity.mContext, "评论成功", Toast.LENGTH_SHORT).show();
        activity.etComment.setText("");
        activity.etComment.clearFocus();
        // Hiding the keyboard needs the field's window token.
        activity.inputMethodManager.hideSoftInputFromWindow(activity.etComment.getWindowToken(), 0);
        activity.llInputPanel.setVisibility(View.GONE);
        // commentPage must be reset before loadComments so that the reload asks for the first
        // page.
        activity.commentPage = 1;
        // currentVid is held as a string and parsed here; a value that is not a number throws
        // NumberFormatException.
        activity.loadComments(Integer.parseInt(activity.currentVid));
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
