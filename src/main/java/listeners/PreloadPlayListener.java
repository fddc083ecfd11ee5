/*
 * When the player reports that a preloaded video has started playing, it starts the activity's
 * danmu fragment, so the overlay only runs once playback has actually begun.
 */
package listeners;

import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 预加载的视频开始播放时，弹幕随之开始。
 */
public class PreloadPlayListener implements IPolyvOnPreloadPlayListener {

    public final VideoDetailActivity activity;

    public PreloadPlayListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onPlay() {
        activity.danmuFragment.start();
    }
}
