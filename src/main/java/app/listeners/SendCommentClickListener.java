/*
 * Reads the question text from VideoDetailActivityOld through its static accessors and sends it
 * for the current video. The activity is reached through the VideoQuestionClickListener that
 * created this listener.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;

/**
 * VideoDetailActivityOld 发送提问：发送期间禁用发送并盖上遮罩，结果交给 CommentPostCallback。
 */
public class SendCommentClickListener implements View.OnClickListener {
    public final VideoQuestionClickListener outer;

    public SendCommentClickListener(VideoQuestionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        VideoDetailActivityOld activity = outer.activity;
        String content = VideoDetailActivityOld.getCommentEdit(activity).getText().toString();
        // The view is disabled before the request is queued, so a second tap cannot send the same
        // text twice.
        v.setEnabled(false);
        VideoDetailActivityOld.getCommentMask(activity).setVisibility(View.VISIBLE);
        activity.mAPIService.submitVideoComment(VideoDetailActivityOld.getCurrentVideoId(activity), content)
                .enqueue(new CommentPostCallback(activity));
    }
}
