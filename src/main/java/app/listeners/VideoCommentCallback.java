/*
 * Handles the result of posting a comment on the old video detail screen. Success and error both
 * re-enable the send button, hide the input bar and the mask, clear the text box and close the
 * keyboard. Success also records an analytics event and reloads the comments of the current video,
 * while an error shows its message in a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class VideoCommentCallback extends HttpCallback<BaseResponse> {

    public final VideoDetailActivityOld activity;

    public VideoCommentCallback(VideoDetailActivityOld activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        // Each path re-enables the send button first, so another comment can be sent whatever the
        // outcome.
        VideoDetailActivityOld.getSendButton(activity).setEnabled(true);
        MobclickAgent.onEvent(activity.mContext, "commont_success");
        VideoDetailActivityOld.getInputLayout(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentMask(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentEdit(activity).setText("");
        // The keyboard is closed through the comment box: no view may hold the focus by now.
        View view = VideoDetailActivityOld.getCommentEdit(activity);
        VideoDetailActivityOld.hideSoftInput(activity, view.getWindowToken());
        // The video id is read when the reply arrives, so the list reloads for the video open at
        // that moment.
        VideoDetailActivityOld.loadComments(activity,VideoDetailActivityOld.getCurrentVideoId(activity));
    }

    @Override
    public void onError(int i, String s) {
        VideoDetailActivityOld.getSendButton(activity).setEnabled(true);
        VideoDetailActivityOld.getInputLayout(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentMask(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentEdit(activity).setText("");
        // The keyboard is closed through the comment box, as on success.
        View view = VideoDetailActivityOld.getCommentEdit(activity);
        VideoDetailActivityOld.hideSoftInput(activity, view.getWindowToken());
        Toast.makeText(activity.mContext, s, Toast.LENGTH_SHORT).show();
    }

}
