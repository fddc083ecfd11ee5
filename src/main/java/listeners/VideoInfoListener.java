package listeners;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 缓冲开始时暂停弹幕，缓冲结束后继续。
 */
public class VideoInfoListener implements IMediaPlayer.OnInfoListener {

    public final VideoDetailActivity activity;

    public VideoInfoListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            activity.danmuFragment.pause();
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            activity.danmuFragment.resume();
        }
        return true;
    }
}
