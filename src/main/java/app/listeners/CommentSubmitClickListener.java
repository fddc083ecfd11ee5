/*
 * Submits the comment through the activity. It passes the stored photo text, or an empty string
 * when no photo is attached, together with the edit box's current text.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 提交评论：配图（Base64）与文字一起发出。 */
public class CommentSubmitClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public CommentSubmitClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.submitComment(activity.photoBase64 == null ? "" : activity.photoBase64, activity.commentEditText.getText().toString());
    }
}
