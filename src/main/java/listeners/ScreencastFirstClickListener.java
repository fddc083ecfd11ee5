package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 的投屏按钮：打开或关闭竖屏投屏搜索布局
 */
public class ScreencastFirstClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public ScreencastFirstClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.screencastSearchLayout.getVisibility() == View.VISIBLE) {
            activity.screencastSearchLayout.hide(true);
        } else {
            activity.screencastSearchLayout.show();
        }
    }
}
