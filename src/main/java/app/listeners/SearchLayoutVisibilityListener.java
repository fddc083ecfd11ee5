package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.view.PolyvScreencastSearchLayout;

/** 竖屏投屏搜索显示时，控制栏左侧按钮为选中态。 */
public class SearchLayoutVisibilityListener implements PolyvScreencastSearchLayout.OnVisibilityChangedListener {

    public final MajiaVideoDetailActivity activity;

    public SearchLayoutVisibilityListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        activity.ivMediaLeft.setSelected(visibility == View.VISIBLE);
    }
}
