/*
 * Lowers the player volume by 10 on every right-side downward gesture callback, whatever its start
 * and end flags, then has the media controller redraw its volume display. The view and controller
 * are captured from either detail activity when the listener is built.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.util.MediaController;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;

/**
 * 播放器右侧下滑：调低音量，每次减10，最少0
 */
public class RightDownListener implements IPolyvOnGestureRightDownListener {

    public final PolyvVideoView videoview;
    public final MediaController mediaController;

    public RightDownListener(VideoDetailActivity a) {
        videoview = a.videoview;
        mediaController = a.mediaController;
    }

    public RightDownListener(MajiaVideoDetailActivity a) {
        videoview = a.videoview;
        mediaController = a.mediaController;
    }

    @Override
    public void callback(boolean start, boolean end) {
        // Clamped at 0: a volume of 4 gives max(0, -6) = 0.
        videoview.setVolume(Math.max(0, videoview.getVolume() - 10));
        mediaController.updateVolumeState();
    }
}
