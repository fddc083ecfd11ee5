package app.listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivityOld;
import com.valrira.hpsynccourse.util.MediaController;

/**
 * Forwards the controller's a and b callbacks to the activity's B and C, one to one.
 */
public class VideoControllerListener implements MediaController.c_2 {

    public final VideoDetailActivityOld activity;

    public VideoControllerListener(VideoDetailActivityOld a) {
        activity = a;
    }

    @Override
    public void a() {
        activity.B();
    }

    @Override
    public void b() {
        activity.C();
    }
}
