package app.listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;
import com.valrira.hpsynccourse.util.MediaController;

/**
 * Forwards the controller's full-screen callbacks to the activity's enterFullScreen and exitFullScreen, one to one.
 */
public class VideoControllerListener implements MediaController.OnFullScreenListener {

    public final VideoDetailActivityOld activity;

    public VideoControllerListener(VideoDetailActivityOld a) {
        activity = a;
    }

    @Override
    public void onEnterFullScreen() {
        activity.enterFullScreen();
    }

    @Override
    public void onExitFullScreen() {
        activity.exitFullScreen();
    }
}
