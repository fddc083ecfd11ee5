/*
 * Shows the landscape screencast search layout when tapped. The listener keeps only that layout,
 * fetched from either detail screen.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.view.PolyvScreencastSearchLayout;

/**
 * 横屏投屏按钮：打开横屏投屏搜索布局
 */
public class LandScreencastClickListener implements View.OnClickListener {

    /**
     * Read once in the constructor, so the activity's landScreencastSearchLayout must be set
     * before the listener is created.
     */
    public final PolyvScreencastSearchLayout landSearchLayout;

    public LandScreencastClickListener(VideoDetailActivity a) {
        landSearchLayout = a.landScreencastSearchLayout;
    }

    public LandScreencastClickListener(MajiaVideoDetailActivity a) {
        landSearchLayout = a.landScreencastSearchLayout;
    }

    @Override
    public void onClick(View v) {
        // A tap left of the panel or the back key closes it again (dispatchTouchEvent, onBackPressed).
        landSearchLayout.show();
    }
}
