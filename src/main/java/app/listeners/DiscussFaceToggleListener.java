/*
 * Toggles the face panel below the discussion input. Opening focuses the text field and hides the
 * soft keyboard. If the keyboard is still up at that moment, the panel stays hidden and a pending
 * flag is set on the activity instead. Closing clears focus and hides the panel. It resets the
 * hint and reply target only when the keyboard is down and the field is blank.
 */
package app.listeners;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.DiscussDetailActivity;

public class DiscussFaceToggleListener implements View.OnClickListener {

    public final DiscussDetailActivity activity;

    public DiscussFaceToggleListener(DiscussDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.llFaceContainer.getVisibility() == View.GONE) {
            activity.etDiscuss.requestFocus();
            // The panel is made visible right away only when the keyboard is already down.
            if (!DiscussDetailActivity.isKeyboardShowing(activity)) {
                //显示表情
                activity.llFaceContainer.setVisibility(View.VISIBLE);
            } else {
                DiscussDetailActivity.setFacePending(activity, true);
            }
            //隐藏系统软键盘
            if (DiscussDetailActivity.getInputMethodManager(activity) != null) {
                DiscussDetailActivity.getInputMethodManager(activity).hideSoftInputFromWindow(activity.etDiscuss.getWindowToken(), 0);
            }
        } else {
            activity.etDiscuss.clearFocus();
            activity.llFaceContainer.setVisibility(View.GONE);
            // A half-written reply keeps its target and hint. Only an empty or whitespace-only
            // field with the keyboard down resets them to the default comment hint.
            if (!DiscussDetailActivity.isKeyboardShowing(activity) && TextUtils.isEmpty(activity.etDiscuss.getText().toString().trim())) {
                activity.etDiscuss.setHintTextColor(ContextCompat.getColor(activity.mContext, R.color.color_gray_666));
                activity.etDiscuss.setHint(activity.getString(R.string.string_class_comment_hint));

                DiscussDetailActivity.setReplyId(activity, null);
                DiscussDetailActivity.setReplyName(activity, null);
            }

        }
    }
}
