package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 列表页的“全部下载”。 */
public class DownloadAllClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public DownloadAllClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onDownloadClick(0, true);
    }
}
