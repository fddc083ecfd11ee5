/*
 * Forwards the episode list's share click to VideoDetailActivity.onShareClick, as
 * ShareLayoutClickListener does for the end overlay.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 剧集列表页的分享按钮
 */
public class VideoShareClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public VideoShareClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onShareClick();
    }
}
