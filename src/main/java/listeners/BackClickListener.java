/*
 * Passes the player controller's back callback to the host activity's onBackPressed, so it follows
 * the system back key's handling, including leaving full screen first.
 */
package listeners;

import android.app.Activity;
import com.valrira.hpsynccourse.util.MediaController;

/**
 * 播放器控制栏的返回：与系统返回键相同（全屏时先退出全屏）。
 */
public class BackClickListener implements MediaController.OnBackListener {

    public final Activity activity;

    public BackClickListener(Activity a) {
        activity = a;
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
