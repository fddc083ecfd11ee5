/*
 * Enables the send button only while the comment field holds some text other than whitespace; the
 * other two callbacks are left empty.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 弹幕输入框联动：有内容时才能点发送
 */
public class CommentInputTextWatcher implements TextWatcher {

    public final VideoDetailActivity activity;

    public CommentInputTextWatcher(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the trimmed length, so "  " keeps the button disabled while " a " enables it.
        activity.tvSend.setEnabled(s.toString().trim().length() > 0);
    }
}
