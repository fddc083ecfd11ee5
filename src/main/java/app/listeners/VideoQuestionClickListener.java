/*
 * On click, opens the comment input in VideoDetailActivityOld when the video is purchased;
 * otherwise it only shows a toast asking the user to buy first.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;

public class VideoQuestionClickListener implements View.OnClickListener {
    public final VideoDetailActivityOld activity;

    public VideoQuestionClickListener(VideoDetailActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //如果用户已经购买
        if (VideoDetailActivityOld.isPurchased(activity)) {
            VideoDetailActivityOld.getInputLayout(activity).setVisibility(View.VISIBLE);
            VideoDetailActivityOld.getCommentEdit(activity).setHint("说说你的看法");
            // Focus moves to the comment box before the keyboard is toggled so typing lands there;
            // toggleSoftInput hides the keyboard if it is already showing.
            VideoDetailActivityOld.getCommentEdit(activity).requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // Each click installs a new SendCommentClickListener, replacing the send button's
            // earlier listener.
            VideoDetailActivityOld.getSendButton(activity).setOnClickListener(
                    new SendCommentClickListener(VideoQuestionClickListener.this));
        } else {
            Toast.makeText(activity.context, "购买了才可以提问哦，快去购买吧", Toast.LENGTH_SHORT).show();

        }
    }
}
