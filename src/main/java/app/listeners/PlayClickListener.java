/*
 * Plays whatever currentPlId holds at tap time, so the activity must update that field whenever
 * the selection changes.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** “播放”：播放当前选中的视频。 */
public class PlayClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public PlayClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.playVideo(activity.currentPlId);
    }
}
