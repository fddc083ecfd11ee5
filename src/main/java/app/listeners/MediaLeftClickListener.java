package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 控制栏左侧的投屏按钮：显示或收起竖屏投屏搜索。 */
public class MediaLeftClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public MediaLeftClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (v.isSelected()) {
            activity.screencastSearchLayout.hide(true);
        } else {
            activity.screencastSearchLayout.show();
        }
    }
}
