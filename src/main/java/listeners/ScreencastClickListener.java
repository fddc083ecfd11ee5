/*
 * Toggles the screencast search layout of either detail activity. A visible layout is hidden with
 * hide(true), and any other visibility, gone or invisible, makes it show. The layout reference is
 * captured when the listener is built.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.view.PolyvScreencastSearchLayout;

/**
 * 投屏按钮：打开或关闭竖屏投屏搜索布局
 */
public class ScreencastClickListener implements View.OnClickListener {

    public final PolyvScreencastSearchLayout searchLayout;

    public ScreencastClickListener(VideoDetailActivity a) {
        searchLayout = a.screencastSearchLayout;
    }

    public ScreencastClickListener(MajiaVideoDetailActivity a) {
        searchLayout = a.screencastSearchLayout;
    }

    @Override
    public void onClick(View v) {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.hide(true);
        } else {
            searchLayout.show();
        }
    }
}
