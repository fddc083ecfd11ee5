/*
 * Forwards a click to the onShareClick of any MediaController.OnShareListener, so it works with
 * whichever screen implements that interface.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.util.MediaController;

/**
 * 视频详情页的分享按钮
 */
public class ShareDetailClickListener implements View.OnClickListener {

    public final MediaController.OnShareListener activity;

    public ShareDetailClickListener(MediaController.OnShareListener a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onShareClick();
    }
}
