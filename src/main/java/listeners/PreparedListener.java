/*
 * On every prepare it marks playback as ready. It then stamps lastPlayStart with the current time
 * in Unix seconds. A prepare that follows a bit-rate change instead clears the bitRateChanged flag
 * and keeps the earlier start time.
 */
package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频准备好时开始计算播放时长；切换码率引起的重新准备不重新计时。
 */
public class PreparedListener implements IMediaPlayer.OnPreparedListener {

    public final VideoDetailActivity activity;

    public PreparedListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        activity.isPlaybackReady = true;
        if (activity.bitRateChanged) {
            activity.bitRateChanged = false;
        } else {
            activity.lastPlayStart = System.currentTimeMillis() / 1000L;
        }
    }
}
