/*
 * Opens RankActivity with the activity's cid passed under the extra key cid; the intent is built
 * with mContext and started from the activity itself.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.activity.RankActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 剧集列表页的排行按钮：打开本课程的排行
 */
public class VideoRankClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public VideoRankClickListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, RankActivity.class);
        intent.putExtra("cid", activity.cid);
        activity.startActivity(intent);
    }
}
