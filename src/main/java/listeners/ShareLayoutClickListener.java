/*
 * Forwards the end-overlay share click to VideoDetailActivity.onShareClick, the same method that
 * VideoShareClickListener calls.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 播放结束层的分享按钮
 */
public class ShareLayoutClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public ShareLayoutClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onShareClick();
    }
}
