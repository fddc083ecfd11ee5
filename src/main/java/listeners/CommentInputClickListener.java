/*
 * On a tap on the comment field, hides the emoji panel, marks the field as focused, moves focus to
 * it and asks the input method to show the keyboard. Afterwards only the keyboard, not the panel,
 * is shown.
 */
package listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 弹幕输入框点击：收起表情面板，弹出键盘
 */
public class CommentInputClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public CommentInputClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.llInputPanel.setVisibility(View.GONE);
        activity.isCommentFocused = true;
        activity.etComment.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.etComment, InputMethodManager.SHOW_IMPLICIT);
    }
}
