package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/** 缓冲开始时弹幕暂停，结束后继续。 */
public class VideoInfoListener implements IMediaPlayer.OnInfoListener {

    public final MajiaVideoDetailActivity activity;

    public VideoInfoListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            activity.danmuHelper.pause();
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            activity.danmuHelper.resume();
        }
        return true;
    }
}
