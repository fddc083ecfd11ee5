package listeners;

import android.support.v4.view.ViewPager;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 表情页滑动监听；页码指示点已由 EmojiKeyboardHelper 随页切换，这里无需再做。
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final VideoDetailActivity activity;

    public PageChangeListener(VideoDetailActivity a) {
        activity = a;
    }
}
