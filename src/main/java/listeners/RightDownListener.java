package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;

/**
 * VideoDetailActivity 播放器右侧下滑：调低音量，每次减10，最少0
 */
public class RightDownListener implements IPolyvOnGestureRightDownListener {

    public final VideoDetailActivity activity;

    public RightDownListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setVolume(Math.max(0, activity.videoview.getVolume() - 10));
        activity.mediaController.updateVolumeState();
    }
}
