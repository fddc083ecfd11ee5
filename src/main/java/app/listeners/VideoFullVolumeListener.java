/*
 * Raises the volume in steps of ten during a right-side upward gesture on the fullscreen player.
 * It shows the volume overlay from the start of the gesture to its end and keeps the media
 * controller's volume display in step.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoFullActivity;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;

public class VideoFullVolumeListener implements IPolyvOnGestureRightUpListener {

    public final VideoFullActivity activity;

    public VideoFullVolumeListener(VideoFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(boolean start, boolean end) {
        if (start)
            VideoFullActivity.getBrightnessVolumeContainer(activity).setVisibility(View.VISIBLE);
        int volume =VideoFullActivity.getVideoView(activity).getVolume();
        volume += 10;
        // Example: volume 95 becomes 105, which is clamped to 100, so the label never shows more
        // than 100%.
        if (volume > 100)
            volume = 100;
        VideoFullActivity.getBrightnessVolumeType(activity).setText("音量");
        VideoFullActivity.getBrightnessVolumePercent(activity).setText(volume + "%");
        VideoFullActivity.getVideoView(activity).setVolume(volume);
        // Called after setVolume, so the controller's state reflects the new level.
        VideoFullActivity.getMediaController(activity).updateVolumeState();
        if(end)
            VideoFullActivity.getBrightnessVolumeContainer(activity).setVisibility(View.GONE);
    }
}
