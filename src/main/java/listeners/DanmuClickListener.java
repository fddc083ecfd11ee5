/*
 * Toggles the comment bar's emoji panel. When the panel is hidden, it focuses the field, hides the
 * keyboard if isKeyboardShown says it is up, and shows the panel. When the panel is visible, it
 * clears focus and hides the panel.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 评论栏的表情按钮：在表情面板和软键盘之间切换。
 */
public class DanmuClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public DanmuClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.llInputPanel.getVisibility() == View.GONE) {
            // The panel takes the keyboard's place.
            activity.etComment.requestFocus();
            // isKeyboardShown is kept up to date by the activity; when it reports the keyboard as
            // down, the hide call is skipped.
            if (activity.isKeyboardShown) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.etComment.getWindowToken(), 0);
            }
            activity.llInputPanel.setVisibility(View.VISIBLE);
        } else {
            activity.etComment.clearFocus();
            activity.llInputPanel.setVisibility(View.GONE);
        }
    }
}
