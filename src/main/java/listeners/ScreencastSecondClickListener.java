package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 的横屏投屏按钮：打开横屏投屏搜索布局
 */
public class ScreencastSecondClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public ScreencastSecondClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // A tap left of the panel or the back key closes it again (dispatchTouchEvent, onBackPressed).
        activity.landScreencastSearchLayout.show();
    }
}
