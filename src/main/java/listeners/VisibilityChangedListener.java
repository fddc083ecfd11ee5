/*
 * Keeps the screencast button of either video detail screen selected exactly while the screencast
 * search layout is visible.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import android.widget.ImageView;
import com.valrira.hpsynccourse.view.PolyvScreencastSearchLayout;

/**
 * 投屏搜索布局显示时投屏按钮为选中状态
 */
public class VisibilityChangedListener implements PolyvScreencastSearchLayout.OnVisibilityChangedListener {

    public final ImageView icon;

    public VisibilityChangedListener(VideoDetailActivity a) {
        icon = a.ivScreencastPlay;
    }

    public VisibilityChangedListener(MajiaVideoDetailActivity a) {
        icon = a.ivScreencastPlay;
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        // INVISIBLE and GONE both clear the selection; only VISIBLE sets it.
        icon.setSelected(visibility == View.VISIBLE);
    }
}
