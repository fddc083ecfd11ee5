/*
 * Builds the control bar from media_controller and routes every button through one onClick. The
 * land flag chooses which title is visible and the full-screen label; the title setters and
 * updateScreenLayout set it. A tap on the bit-rate button first has PolyvVideoVO load the current
 * video's data, and onloaded then picks the next rate. The danmu button needs setDanmuFragment
 * first. Volume, brightness and bit rate need videoView. The back, share and like listeners, and
 * the board listener when no full-screen listener is set, must be in place before their buttons
 * are tapped.
 */
package com.valrira.hpsynccourse.util;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.valrira.hpsynccourse.R;

import danmu.DanmuFragment;

// The player's control bar: back, title, share on top; like, danmu switch, volume, screencast, bit rate
// and full screen below. videoView is set by the player when the controller is handed to it.
public class MediaController extends PolyvBaseMediaController implements View.OnClickListener, Video.OnVideoLoaded {
    public TextView tvPortraitTitle, tvLandTitle, tvLike, tvDanmu, tvVolume, tvBitRate, tvFullScreen;
    public DanmuFragment danmuFragment;
    /**
     * land is true while the landscape layout shows; danmuShown holds the last value given to
     * setCanShowDanmu.
     */
    public boolean land, danmuShown;
    public OnShareListener onShareListener;
    public OnBitRateChangeListener onBitRateChangeListener;
    public OnLikeClickListener onLikeClickListener;
    public OnBackListener onBackListener;
    public OnBoardChangeListener onBoardChangeListener;
    public OnFullScreenListener screenListener;

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.media_controller, this);
        tvPortraitTitle = findViewById(R.id.tv_controller_portrait_title);
        tvLandTitle = findViewById(R.id.tv_controller_land_title);
        tvLike = findViewById(R.id.tv_controller_like);
        tvDanmu = findViewById(R.id.tv_controller_danmu);
        tvVolume = findViewById(R.id.tv_controller_volume);
        tvBitRate = findViewById(R.id.tv_controller_bitrate);
        tvFullScreen = findViewById(R.id.tv_controller_full_screen);
        findViewById(R.id.tv_controller_back).setOnClickListener(this);
        findViewById(R.id.tv_controller_share).setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvDanmu.setOnClickListener(this);
        tvBitRate.setOnClickListener(this);
        tvFullScreen.setOnClickListener(this);
        // Starts at automatic, which is bit rate 0 in onloaded.
        tvBitRate.setText(R.string.controller_bitrate_auto);
        // land is still false here, so the bar starts in portrait.
        showMode();
    }

    public void setPortraitTitle(String title) {
        tvPortraitTitle.setText(title);
        land = false;
        showMode();
    }

    public void setLandTitle(String title) {
        tvLandTitle.setText(title);
        land = true;
        showMode();
    }

    // Follows the screen's orientation after a configuration change.
    public void updateScreenLayout() {
        // Any orientation other than landscape, square or undefined included, counts as portrait.
        land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        showMode();
    }

    public void showMode() {
        tvPortraitTitle.setVisibility(land ? GONE : VISIBLE);
        tvLandTitle.setVisibility(land ? VISIBLE : GONE);
        tvFullScreen.setText(land ? R.string.controller_exit_full_screen : R.string.controller_full_screen);
    }

    // The like button is there for buyers only: the count, in the accent colour once liked.
    public void updateLikeState(boolean purchased, boolean liked, String likeCount) {
        tvLike.setVisibility(purchased ? VISIBLE : GONE);
        tvLike.setText(likeCount);
        // liked changes only the colour; the count text is shown exactly as the caller gives it.
        tvLike.setTextColor(ContextCompat.getColor(getContext(), liked ? R.color.colorAccent : R.color.fontDefult));
    }

    public void setDanmuFragment(DanmuFragment danmuFragment) {
        this.danmuFragment = danmuFragment;
    }

    // The danmu switch's state: whether the danmu shows over the video.
    public void setCanShowDanmu(boolean canShowDanmu) {
        danmuShown = canShowDanmu;
        // danmuFragment is called without a check, so setDanmuFragment must run first.
        danmuFragment.setShown(canShowDanmu);
        tvDanmu.setText(canShowDanmu ? R.string.controller_danmu_on : R.string.controller_danmu_off);
    }

    public void updateVolumeState() {
        int volume = videoView.getVolume();
        // 0 shows the mute label; any other volume fills the placeholder of controller_volume, so
        // 35 shows with 35.
        tvVolume.setText(volume == 0 ? getContext().getString(R.string.controller_mute) : getContext().getString(R.string.controller_volume, volume));
    }

    public int getBrightness() {
        return videoView.getBrightness();
    }

    public void setBrightness(int brightness) {
        videoView.setBrightness(brightness);
    }

    // At the end of a video the bar stays up, above the end overlay.
    public void onVideoComplete() {
        setVisibility(VISIBLE);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setOnBitRateChangeListener(OnBitRateChangeListener onBitRateChangeListener) {
        this.onBitRateChangeListener = onBitRateChangeListener;
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public void setonbackclickListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener onBoardChangeListener) {
        this.onBoardChangeListener = onBoardChangeListener;
    }

    // The old video screen's full-screen callbacks, in place of the board-change listener.
    public void setScreenListener(OnFullScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_controller_back) {
            // Back, share and like call their listeners without a null check, so each must be set
            // before its button can be tapped.
            onBackListener.onBack();
        } else if (id == R.id.tv_controller_share) {
            onShareListener.onShareClick();
        } else if (id == R.id.tv_controller_like) {
            onLikeClickListener.onLikeClick();
        } else if (id == R.id.tv_controller_danmu) {
            // Toggles from the last state set, keeping the fragment and the label in step.
            setCanShowDanmu(!danmuShown);
        } else if (id == R.id.tv_controller_bitrate) {
            // Passes this as the callback; the rate changes in onloaded once the video data
            // arrives, not here.
            PolyvVideoVO.loadVideo(videoView.vid, this);
        } else if (screenListener != null) {
            if (land) screenListener.onExitFullScreen(); else screenListener.onEnterFullScreen();
        } else if (land) {
            onBoardChangeListener.onPortrait();
        } else {
            onBoardChangeListener.onLandscape();
        }
    }

    // The bit-rate button steps through automatic (0) and the playing video's bit rates.
    @Override
    public void onloaded(Video video) {
        if (video == null) {
            // A null video leaves both the rate and the label unchanged.
            return;
        }
        // Cycles through 0 to getDfNum(): with 3 rates and current rate 3, (3 + 1) % 4 gives 0,
        // automatic; from 0 it gives 1.
        int bitRate = (videoView.bitRate + 1) % (video.getDfNum() + 1);
        // The screen learns of the change first, as the player's callbacks to it follow at once.
        onBitRateChangeListener.onBitRateChanged();
        videoView.changeBitRate(bitRate);
        // Rate n takes name index n - 1, because the names array holds only the non-automatic
        // rates.
        tvBitRate.setText(bitRate == 0 ? getContext().getString(R.string.controller_bitrate_auto) : BitRateEnum.getBitRateNameArray(video.getDfNum())[bitRate - 1]);
    }

    public interface OnShareListener {
        void onShareClick();
    }

    public interface OnBitRateChangeListener {
        void onBitRateChanged();
    }

    public interface OnLikeClickListener {
        void onLikeClick();
    }

    public interface OnBackListener {
        void onBack();
    }

    /**
     * Receives full-screen taps when no OnFullScreenListener is set; land decides which of the two
     * methods runs.
     */
    public interface OnBoardChangeListener {
        void onLandscape();

        void onPortrait();
    }

    // The two screen callbacks of the old video screen's controller listener.
    public interface OnFullScreenListener {
        void onEnterFullScreen();

        void onExitFullScreen();
    }
}
