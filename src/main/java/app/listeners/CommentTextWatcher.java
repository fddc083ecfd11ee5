/*
 * Keeps the submit button's enabled state in step with the comment box. After each edit it checks
 * the new length and whether photoBase64 is set; the other two callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 评论输入：有文字或配图时才可提交。 */
public class CommentTextWatcher implements TextWatcher {

    public final MajiaVideoDetailActivity activity;

    public CommentTextWatcher(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.btnSubmit.setEnabled(s.length() > 0 || activity.photoBase64 != null);
    }
}
