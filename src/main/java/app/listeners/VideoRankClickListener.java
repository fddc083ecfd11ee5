/*
 * Opens RankActivity for the course shown on the detail screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.RankActivity;

/** 列表页的排行榜。 */
public class VideoRankClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public VideoRankClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, RankActivity.class);
        // The course id goes under the key cid, which RankActivity must read with the same key.
        intent.putExtra("cid", activity.courseId);
        activity.startActivity(intent);
    }
}
