/*
 * Fills the BaseVideoActivity player with the video whose id is the "vid" extra, at the bit rate
 * named by PolyvBitRate.ziDong. Right-side upward gestures go to VideoFullVolumeListener, which is
 * given this activity.
 */
package com.valrira.hpsynccourse.activity;

import com.easefun.polyvsdk.PolyvBitRate;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseVideoActivity;

import app.listeners.VideoFullVolumeListener;

/**
 * Plays the "vid" extra full screen; a right-side swipe up raises the volume.
 */
public class VideoFullActivity extends BaseVideoActivity {

    @Override
    public int getLayoutId() {
        return R.layout.video_player;
    }

    @Override
    public void initListeners() {
        videoView.setOnGestureRightUpListener(new VideoFullVolumeListener(this));
    }

    @Override
    public void initData() {
        videoView.setVid(getIntent().getStringExtra("vid"), PolyvBitRate.ziDong.getNum());
    }
}
