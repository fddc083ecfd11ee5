// Stand-in for the ijk player interface: the player handed to the video view's prepared, info and completion listeners.
package tv.danmaku.ijk.media.player;

/**
 * Unlike ijkplayer's, declares no playback or control methods.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
