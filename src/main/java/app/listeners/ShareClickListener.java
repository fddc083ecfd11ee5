package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 分享入口（简介页、列表页和播放结束层）。 */
public class ShareClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public ShareClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onShareClick();
    }
}
