package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;

/**
 * VideoDetailActivity 播放器右侧上滑：调高音量，每次加10，最多100
 */
public class RightUpListener implements IPolyvOnGestureRightUpListener {

    public final VideoDetailActivity activity;

    public RightUpListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void callback(boolean start, boolean end) {
        activity.videoview.setVolume(Math.min(100, activity.videoview.getVolume() + 10));
        activity.mediaController.updateVolumeState();
    }
}
