/*
 * Infers soft keyboard visibility in VideoDetailActivity from changes to the observed view's
 * bottom edge. It keeps isKeyboardShown current and restores the comment input bar when the
 * keyboard closes while a comment was focused.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 的布局变化监听器。
 */
public class VideoLayoutChangeListener implements View.OnLayoutChangeListener {

    public final VideoDetailActivity activity;

    public VideoLayoutChangeListener(VideoDetailActivity a) {
        this.activity = a;
    }

    /**
     * A zero old or new bottom, as on a first layout, is ignored.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // 判断键盘是显示还是隐藏
        if (oldBottom != 0 && bottom != 0) {
            // A bottom that grows by more than keyboardThreshold means the keyboard closed, e.g. a
            // threshold of 200 and a bottom moving from 1000 to 1800.
            if (bottom - oldBottom > activity.keyboardThreshold) {
                // 键盘隐藏
                activity.isKeyboardShown = false;
                // The comment input bar is shown again and the focus flag cleared, so this runs
                // once per focused session.
                if (activity.isCommentFocused) {
                    activity.llCommentInput.setVisibility(View.VISIBLE);
                    activity.isCommentFocused = false;
                }
            } else if (oldBottom - bottom > activity.keyboardThreshold
                    && !activity.isKeyboardShown) {
                // A shrink beyond the threshold marks the keyboard shown only when it is not
                // already flagged; shifts within the threshold change nothing.
                activity.isKeyboardShown = true;
            }
        }
    }
}
