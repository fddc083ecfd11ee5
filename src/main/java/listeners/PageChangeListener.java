/*
 * Recolours the emoji page indicator. On each page change every child of llEmojiPanel gets the DOT
 * colour, except the child at the new page's index, which gets SELECTED_DOT.
 */
package listeners;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import db.EmojiKeyboardHelper;

/**
 * 表情页滑动监听：llEmojiPanel 中对应页的指示点变深。
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final VideoDetailActivity activity;

    public PageChangeListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onPageSelected(int position) {
        // Expects exactly one TextView per page, in page order, so that child i stands for page i.
        // Any child that is not a TextView would throw ClassCastException.
        for (int i = 0; i < activity.llEmojiPanel.getChildCount(); i++) {
            ((TextView) activity.llEmojiPanel.getChildAt(i)).setTextColor(
                    i == position ? EmojiKeyboardHelper.SELECTED_DOT : EmojiKeyboardHelper.DOT);
        }
    }
}
