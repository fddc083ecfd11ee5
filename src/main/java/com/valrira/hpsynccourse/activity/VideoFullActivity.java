package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.valrira.hpsynccourse.util.MediaController;

import app.listeners.VideoFullVolumeListener;

/**
 * Plays the "vid" extra full screen; a right-side swipe up raises the volume.
 */
public class VideoFullActivity extends BaseActivity {

    private PolyvVideoView videoView;
    private MediaController mediaController;
    private View layoutChange;
    private TextView tvType;
    private TextView tvValue;

    public static PolyvVideoView getVideoView(VideoFullActivity activity) {
        return activity.videoView;
    }

    public static MediaController getMediaController(VideoFullActivity activity) {
        return activity.mediaController;
    }

    public static View getBrightnessVolumeContainer(VideoFullActivity activity) {
        return activity.layoutChange;
    }

    public static TextView getBrightnessVolumeType(VideoFullActivity activity) {
        return activity.tvType;
    }

    public static TextView getBrightnessVolumePercent(VideoFullActivity activity) {
        return activity.tvValue;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player;
    }

    @Override
    public void initViews() {
        videoView = findViewById(R.id.videoview);
        mediaController = findViewById(R.id.mediacontroller);
        layoutChange = findViewById(R.id.layout_change);
        tvType = findViewById(R.id.tv_type);
        tvValue = findViewById(R.id.tv_value);
        videoView.setMediaController(mediaController);
        videoView.setNeedGestureDetector(true);
    }

    @Override
    public void initListeners() {
        videoView.setOnGestureRightUpListener(new VideoFullVolumeListener(this));
    }

    @Override
    public void initData() {
        videoView.setVid(getIntent().getStringExtra("vid"), 0);
    }
}
