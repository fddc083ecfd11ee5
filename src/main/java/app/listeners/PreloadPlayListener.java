/*
 * Starts the activity's danmuHelper when the Polyv video view calls onPlay for preloaded playback.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;

public class PreloadPlayListener implements IPolyvOnPreloadPlayListener {
	public final MajiaVideoDetailActivity activity;

	public PreloadPlayListener(MajiaVideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPlay() {
		activity.danmuHelper.start();
	}
}
