/*
 * Replay button on the end-of-video overlay; it plays the current player id again through the same
 * activity call as the play button.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 播放结束层的重新播放：再次播放当前视频
 */
public class ReplayClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public ReplayClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // playVideo stops the countdown and hides the end-of-video overlay itself.
        activity.playVideo(activity.currentPlId);
    }
}
