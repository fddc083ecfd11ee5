/*
 * Raises the player volume by 10 on every right-side upward gesture callback, regardless of its
 * start and end flags, then refreshes the media controller's volume display. Both references are
 * taken from either detail activity when built.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.util.MediaController;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;

/**
 * 播放器右侧上滑：调高音量，每次加10，最多100
 */
public class RightUpListener implements IPolyvOnGestureRightUpListener {

    public final PolyvVideoView videoview;
    public final MediaController mediaController;

    public RightUpListener(VideoDetailActivity a) {
        videoview = a.videoview;
        mediaController = a.mediaController;
    }

    public RightUpListener(MajiaVideoDetailActivity a) {
        videoview = a.videoview;
        mediaController = a.mediaController;
    }

    @Override
    public void callback(boolean start, boolean end) {
        // Clamped at 100: a volume of 95 gives min(100, 105) = 100.
        videoview.setVolume(Math.min(100, videoview.getVolume() + 10));
        mediaController.updateVolumeState();
    }
}
