package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 控制栏右侧的投屏按钮：打开横屏投屏搜索。 */
public class MediaRightClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public MediaRightClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.landScreencastSearchLayout.show();
    }
}
