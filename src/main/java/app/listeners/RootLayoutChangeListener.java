/*
 * Added to the root view, it updates the activity's isKeyboardShown and isCommentFocused whenever
 * the root's bottom edge jumps.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 根布局高度变化：判断软键盘的显示与收起，记下评论框是否在输入。 */
public class RootLayoutChangeListener implements View.OnLayoutChangeListener {

    public final MajiaVideoDetailActivity activity;

    public RootLayoutChangeListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Only jumps larger than a third of screenHeight count: on a 1920-pixel screen the bottom
        // must move more than 640. Zero bottoms, as on the first layout, are skipped.
        if (oldBottom != 0 && bottom != 0 && Math.abs(oldBottom - bottom) > activity.screenHeight / 3) {
            // A rising bottom edge, meaning a smaller root, is read as the keyboard opening.
            activity.isKeyboardShown = oldBottom > bottom;
            activity.isCommentFocused = activity.isKeyboardShown && activity.commentEditText.hasFocus();
        }
    }
}
