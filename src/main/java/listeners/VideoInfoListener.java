/*
 * Keeps the danmu overlay in step with buffering: buffering start pauses it, buffering end resumes
 * it, and other info codes leave it alone. The overlay comes from danmuFragment or danmuHelper,
 * and returning true reports every info event as handled.
 */
package listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import danmu.DanmuFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 缓冲开始时暂停弹幕，缓冲结束后继续。
 */
public class VideoInfoListener implements IMediaPlayer.OnInfoListener {

    public final DanmuFragment danmu;

    public VideoInfoListener(VideoDetailActivity a) {
        danmu = a.danmuFragment;
    }

    public VideoInfoListener(MajiaVideoDetailActivity a) {
        danmu = a.danmuHelper;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            danmu.pause();
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            danmu.resume();
        }
        return true;
    }
}
