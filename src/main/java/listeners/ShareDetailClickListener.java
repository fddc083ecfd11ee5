package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 课程介绍页的分享按钮
 */
public class ShareDetailClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public ShareDetailClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onShareClick();
    }
}
