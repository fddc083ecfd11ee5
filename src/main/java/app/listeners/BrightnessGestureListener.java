/*
 * Lowers the screen brightness in steps of five while a left-side downward gesture runs on the old
 * homework player, and shows a label and percent overlay during the gesture. On API 23 and later,
 * where writing system settings is not allowed, it changes nothing and opens the system screen
 * that grants that permission instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.valrira.hpsynccourse.activity.OldDoHomeworkActivity;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;

public class BrightnessGestureListener implements IPolyvOnGestureLeftDownListener {

    public final OldDoHomeworkActivity activity;


    public BrightnessGestureListener(OldDoHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(boolean start, boolean end) {
        // Below API 23 no runtime grant is needed to write settings, so the check short-circuits
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity)) {
            Log.d("666666", String.format("LeftDown %b %b brightness %d", start, end, OldDoHomeworkActivity.getMediaController(activity).getBrightness()));
            // start shows the overlay at the start of the gesture; end hides it after the update.
            if (start)
                OldDoHomeworkActivity.getBrightnessVolumeContainer(activity).setVisibility(View.VISIBLE);

            int brightness = OldDoHomeworkActivity.getMediaController(activity).getBrightness();
            // Example: brightness 3 becomes -2, which is clamped to 0, so the value never goes
            // negative.
            brightness -= 5;
            if (brightness < 0)
                brightness = 0;

            OldDoHomeworkActivity.getBrightnessVolumeType(activity).setText("亮度");
            // The percent shown is the clamped value that is then written, so the label and the
            // player agree.
            OldDoHomeworkActivity.getBrightnessVolumePercent(activity).setText(brightness + "%");
            OldDoHomeworkActivity.getMediaController(activity).setBrightness(brightness);
            if(end)
                OldDoHomeworkActivity.getBrightnessVolumeContainer(activity).setVisibility(View.GONE);
        } else {
            Intent changeSet = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            changeSet.setData(Uri.parse("package:" + activity.getPackageName()));
            changeSet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(changeSet);
        }
    }
}
