/*
 * Listens for the player becoming ready, and is the place where bitRateChanged is reset.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** 视频就绪：记下开始观看的时间（切换码率后的重新就绪不算新的开始）。 */
public class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {

    public final MajiaVideoDetailActivity activity;

    public VideoPreparedListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // A bitrate switch prepares the player again; the flag absorbs that one event and is
        // cleared, so the next prepare counts.
        if (activity.bitRateChanged) {
            activity.bitRateChanged = false;
        } else {
            // Stored in whole seconds, so 12345 ms becomes 12.
            activity.playStartTime = System.currentTimeMillis() / 1000;
        }
    }
}
