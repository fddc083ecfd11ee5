/*
 * Forwards the media controller's board callbacks to MajiaVideoDetailActivity: a landscape switch
 * enters full screen and a portrait switch leaves it.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.util.MediaController;

/** 控制栏的全屏与退出全屏。 */
public class BoardChangeListener implements MediaController.OnBoardChangeListener {

    public final MajiaVideoDetailActivity activity;

    public BoardChangeListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onLandscape() {
        activity.enterFullScreen();
    }

    @Override
    public void onPortrait() {
        activity.exitFullScreen();
    }
}
