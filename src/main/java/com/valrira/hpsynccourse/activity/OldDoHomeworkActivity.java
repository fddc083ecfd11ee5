package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.OldBaseActivity;
import com.valrira.hpsynccourse.util.MediaController;

import app.listeners.BrightnessGestureListener;
import app.listeners.HomeworkTabClickListener;

/**
 * The older homework screen: the question's video, where a left-side swipe down dims the screen, and its five options.
 */
public class OldDoHomeworkActivity extends OldBaseActivity {

    public PolyvVideoView videoView;
    public TextView[] options;
    private MediaController mediaController;
    private View layoutChange;
    private TextView tvType;
    private TextView tvValue;
    public int selectedOption;

    public static MediaController getMediaController(OldDoHomeworkActivity activity) {
        return activity.mediaController;
    }

    public static View getBrightnessVolumeContainer(OldDoHomeworkActivity activity) {
        return activity.layoutChange;
    }

    public static TextView getBrightnessVolumeType(OldDoHomeworkActivity activity) {
        return activity.tvType;
    }

    public static TextView getBrightnessVolumePercent(OldDoHomeworkActivity activity) {
        return activity.tvValue;
    }

    public static void setSelectedOption(OldDoHomeworkActivity activity, int option) {
        activity.selectedOption = option;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_do_homework;
    }

    @Override
    public void initViews() {
        videoView = findViewById(R.id.videoview);
        mediaController = findViewById(R.id.mediacontroller);
        layoutChange = findViewById(R.id.layout_change);
        tvType = findViewById(R.id.tv_type);
        tvValue = findViewById(R.id.tv_value);
        options = new TextView[]{findViewById(R.id.tv_option_a), findViewById(R.id.tv_option_b), findViewById(R.id.tv_option_c),
                findViewById(R.id.tv_option_d), findViewById(R.id.tv_option_e)};
        videoView.setMediaController(mediaController);
        videoView.setNeedGestureDetector(true);
    }

    @Override
    public void initListeners() {
        videoView.setOnGestureLeftDownListener(new BrightnessGestureListener(this));
        // The listener records the value 6, that of the last option.
        options[4].setOnClickListener(new HomeworkTabClickListener(this, options[4], options[0], options[1], options[2], options[3]));
    }

    @Override
    public void initData() {
    }
}
