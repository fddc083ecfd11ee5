/*
 * Restarts the current video through currentPlId, the same call PlayClickListener makes, so play
 * and replay share one path.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 播放结束层的“重播”。 */
public class ReplayClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public ReplayClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.playVideo(activity.currentPlId);
    }
}
