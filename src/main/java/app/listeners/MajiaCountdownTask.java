/*
 * Posted on the activity's handler, it reposts itself each second. It shares countdown,
 * currentIndex and videoList with the activity, so countdown must be set before the first post.
 */
package app.listeners;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 播放结束后的倒计时：每秒减一，到零时播放下一节。 */
public class MajiaCountdownTask implements Runnable {

    public final MajiaVideoDetailActivity activity;

    public MajiaCountdownTask(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // The decrement comes first: starting from 3, the screen shows 2, 1 and 0, and the fourth
        // run takes countdown to -1 and switches video.
        activity.countdown--;
        if (activity.countdown >= 0) {
            SpannableString s = new SpannableString(String.format(activity.getString(R.string.string_wait_vidoe), activity.countdown));
            // The colour covers only the first two characters of the formatted text.
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.mContext, R.color.color_orange_yellow)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            activity.tvWaiteTime.setText(s);
            activity.handler.postDelayed(this, 1000);
        } else if (activity.currentIndex < activity.videoList.size() - 1) {
            activity.videoListAdapter.setSelectionId(activity.currentIndex + 1);
            activity.switchVideo(activity.currentIndex + 1, false);
        }
    }
}
