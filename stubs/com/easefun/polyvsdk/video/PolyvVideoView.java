// Stand-in for the video SDK's player view: plays a vid through its duration (no picture or sound), keeps bit rate, position, volume and brightness, and calls its listeners.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.easefun.polyvsdk.Video;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IMediaPlayer {
    public String vid;
    public int bitRate;
    public PolyvBaseMediaController mediaController;
    public View bufferingIndicator;
    public boolean needGestureDetector, openPreload, autoContinue;
    int duration, position, volume, brightness;
    long startedAt;
    boolean playing, paused, played;
    final AudioManager audioManager;
    final Map<String, Integer> lastPositions = new HashMap<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable end = new Runnable() {
        @Override
        public void run() {
            complete();
        }
    };

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 100 / 255;
    }

    // Loads the vid (prepared), then plays it; with auto-continue a vid played before goes on
    // from where it stopped.
    public void setVid(String vid, int bitRate) {
        stopPlayback();
        this.vid = vid;
        this.bitRate = bitRate;
        duration = new Video(vid).seconds * 1000;
        Integer last = autoContinue ? lastPositions.get(vid) : null;
        position = last == null ? 0 : last;
        played = false;
        // Prepared is reported inside setVid, before it returns, and play starts at once; a real
        // player prepares the stream asynchronously and reports it later.
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        start();
    }

    // The same video at another bit rate: prepared again, the position goes on.
    public void changeBitRate(int bitRate) {
        if (vid == null) return;
        this.bitRate = bitRate;
        if (onPreparedListener != null) onPreparedListener.onPrepared(this);
    }

    // The first start of a loaded video is the preload's play; the end is reached in real
    // (looper) time, or at once by seekTo(getDuration()).
    public void start() {
        if (vid == null || playing) return;
        if (position >= duration) position = 0;
        playing = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(end, duration - position);
        if (openPreload && !played && onPreloadPlayListener != null) onPreloadPlayListener.onPlay();
        played = true;
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        paused = true;
        handler.removeCallbacks(end);
    }

    // A stopped player is back at the start; the auto-continue keeps where it stopped.
    public void stopPlayback() {
        if (vid != null) lastPositions.put(vid, getCurrentPosition());
        position = 0;
        playing = paused = false;
        handler.removeCallbacks(end);
    }

    // The flag is not needed here: the view only stops and drops its video.
    public void release(boolean all) {
        stopPlayback();
        vid = null;
        duration = position = 0;
    }

    // A seek buffers (info start and end, indicator shown between them); a seek to the end
    // completes the video.
    public void seekTo(int ms) {
        if (vid == null) return;
        position = Math.max(0, Math.min(ms, duration));
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(end);
        if (position == duration) {
            complete();
            return;
        }
        // Both buffering events are sent at once, one after the other, while a real player sends
        // the end only once enough data has arrived.
        info(MEDIA_INFO_BUFFERING_START);
        info(MEDIA_INFO_BUFFERING_END);
        if (playing) handler.postDelayed(end, duration - position);
    }

    void info(int what) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(what == MEDIA_INFO_BUFFERING_START ? VISIBLE : GONE);
        if (onInfoListener != null) onInfoListener.onInfo(this, what, 0);
    }

    void complete() {
        handler.removeCallbacks(end);
        position = duration;
        playing = paused = false;
        lastPositions.remove(vid);
        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
    }

    public int getCurrentPosition() {
        return playing ? (int) Math.min(duration, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPauseState() {
        return paused;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.volume * max / 100, 0);
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = Math.max(0, Math.min(100, brightness));
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            lp.screenBrightness = this.brightness / 100f;
            ((Activity) getContext()).getWindow().setAttributes(lp);
        }
    }

    public void setMediaBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        mediaController = controller;
        controller.videoView = this;
    }

    // The second argument is not needed here.
    public void setOpenPreload(boolean open, int mode) {
        openPreload = open;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }
}
