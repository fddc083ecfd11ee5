/*
 * On a tap, checks first that the course is purchased and then that the trimmed comment is not
 * empty. It shows a toast for the first check that fails, and otherwise passes the trimmed text to
 * submitComment.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 的发送按钮（tvSend）：已购买且有内容时提交评论
 */
public class CommentSendClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public CommentSendClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        String text = activity.etComment.getText().toString().trim();
        // Purchase is checked before content, so a user who has not bought the course sees the
        // purchase message even when the field is empty.
        if (!activity.isPurchased) {
            Toast.makeText(activity.mContext, "您尚未购买此课程，暂不能发布评论，快去购买吧", Toast.LENGTH_SHORT).show();
        } else if (text.isEmpty()) {
            Toast.makeText(activity.mContext, "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitComment(text);
        }
    }
}
