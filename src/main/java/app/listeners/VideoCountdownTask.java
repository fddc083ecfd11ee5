/*
 * Ticks a one-second countdown on the video detail screen and moves the playlist on when it runs
 * out. Each run decrements the count, shows it with the first two characters tinted and posts
 * itself again. Once the count drops below zero, it selects and switches to the next video, and
 * does nothing after the last one.
 */
package app.listeners;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

public class VideoCountdownTask implements Runnable {

    public final VideoDetailActivity activity;

    public VideoCountdownTask(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement comes first: a count of 3 shows 2, 1 and 0, and the fourth run switches
        // videos.
        activity.countdown--;
        if (activity.countdown >= 0) {  //如果倒计时还没结束
            //设置倒计时
            String waitStr = String.format(activity.getString(R.string.video_list_wait_time), activity.countdown);
            SpannableString ss = new SpannableString(waitStr);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.mContext, R.color.colorAccent)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            activity.tvWaiteTime.setText(ss);
            //1秒后再次执行
            activity.mHandler.postDelayed(this, 1000);
        } else {   //如果倒计时结束，就播放下一个视频
            if (activity.currentIndex < activity.videoList.size() - 1) {
                activity.videoListAdapter.setSelectionId(activity.currentIndex + 1);
                activity.switchVideo(activity.currentIndex + 1, false);
            }

        }
    }
}
