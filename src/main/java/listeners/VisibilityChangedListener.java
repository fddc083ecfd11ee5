package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.view.PolyvScreencastSearchLayout;

/**
 * VideoDetailActivity 投屏搜索布局显示时投屏按钮为选中状态
 */
public class VisibilityChangedListener implements PolyvScreencastSearchLayout.OnVisibilityChangedListener {

    public final VideoDetailActivity activity;

    public VisibilityChangedListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        activity.ivScreencastPlay.setSelected(visibility == View.VISIBLE);
    }
}
