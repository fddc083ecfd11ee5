/*
 * In initViews, finds the player, its controller and the brightness or volume overlay in the
 * subclass's layout, and hands the controller to the player. Static getters give other classes
 * these views, the private overlay fields included. A subclass that overrides initViews must call
 * super, or these fields stay null.
 */
package com.valrira.hpsynccourse.base;

import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.util.MediaController;

/**
 * Base of the screens with the player of layout video_player: its view, controller and brightness or volume overlay.
 */
public abstract class BaseVideoActivity extends BaseActivity {

    public PolyvVideoView videoView;
    public MediaController mediaController;
    private View layoutChange;
    private TextView tvType;
    private TextView tvValue;

    public static PolyvVideoView getVideoView(BaseVideoActivity activity) {
        return activity.videoView;
    }

    public static MediaController getMediaController(BaseVideoActivity activity) {
        return activity.mediaController;
    }

    public static View getBrightnessVolumeContainer(BaseVideoActivity activity) {
        return activity.layoutChange;
    }

    public static TextView getBrightnessVolumeType(BaseVideoActivity activity) {
        return activity.tvType;
    }

    public static TextView getBrightnessVolumePercent(BaseVideoActivity activity) {
        return activity.tvValue;
    }

    @Override
    public void initViews() {
        // The subclass layout must contain all five ids; a missing one leaves its field null, and
        // a missing player or controller throws two lines below.
        videoView = findViewById(R.id.videoview);
        mediaController = findViewById(R.id.mediacontroller);
        layoutChange = findViewById(R.id.layout_change);
        tvType = findViewById(R.id.tv_type);
        tvValue = findViewById(R.id.tv_value);
        // This must run before anything on the controller reads its videoView, such as volume,
        // brightness or bit rate.
        videoView.setMediaController(mediaController);
        videoView.setNeedGestureDetector(true);
    }
}
