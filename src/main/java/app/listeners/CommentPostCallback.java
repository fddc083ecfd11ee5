package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class CommentPostCallback extends HttpCallback<BaseResponse> {
    public final VideoDetailActivityOld activity;

    public CommentPostCallback(VideoDetailActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        // Both paths re-enable send, hide the input row and mask, clear the text and close the
        // keyboard of the comment box (which may have lost the focus by then). Only success logs
        // the event and reloads comments.
        VideoDetailActivityOld.getSendButton(activity).setEnabled(true);
        VideoDetailActivityOld.getInputLayout(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentMask(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentEdit(activity).setText("");
        VideoDetailActivityOld.hideSoftInput(activity, VideoDetailActivityOld.getCommentEdit(activity).getWindowToken());
        Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        VideoDetailActivityOld.getSendButton(activity).setEnabled(true);
        MobclickAgent.onEvent(activity.context, "commont_success");
        VideoDetailActivityOld.getInputLayout(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentMask(activity).setVisibility(View.GONE);
        VideoDetailActivityOld.getCommentEdit(activity).setText("");
        VideoDetailActivityOld.hideSoftInput(activity, VideoDetailActivityOld.getCommentEdit(activity).getWindowToken());
        // Comments are reloaded for the current video so that the posted comment shows up.
        VideoDetailActivityOld.loadComments(activity, VideoDetailActivityOld.getCurrentVideoId(activity));
    }
}
