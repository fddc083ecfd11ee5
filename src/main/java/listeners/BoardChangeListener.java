/*
 * Maps the controller's landscape and portrait callbacks onto VideoDetailActivity's
 * enterFullScreen and restorePortrait, so all switching between full screen and portrait is done
 * by the activity.
 */
package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.util.MediaController;

/**
 * 控制栏的全屏按钮：进入或退出全屏。
 */
public class BoardChangeListener implements MediaController.OnBoardChangeListener {

    public final VideoDetailActivity activity;

    public BoardChangeListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onLandscape() {
        activity.enterFullScreen();
    }

    @Override
    public void onPortrait() {
        activity.restorePortrait();
    }
}
