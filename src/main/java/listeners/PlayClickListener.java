/*
 * Click handler that plays the video whose player id the activity currently holds in currentPlId;
 * all playback work happens inside the activity's playVideo.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 的播放按钮：播放当前视频
 */
public class PlayClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public PlayClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.playVideo(activity.currentPlId);
    }
}
