/*
 * Reacts to the end of playback in MajiaVideoDetailActivity. It may set a result for the caller,
 * releases the danmaku helper and leaves full screen. It then arranges the end-of-video panels
 * according to purchase state and position in the playlist. Purchased, non-final videos get a
 * 5-step countdown driven by the activity's handler and countdownTask. Every path ends by
 * reporting the play session.
 */
package app.listeners;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.icy.libhttp.model.VideoDetailBean;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * MajiaVideoDetailActivity 的视频播放完成监听器
 */
public class MajiaVideoCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final MajiaVideoDetailActivity activity;

    public MajiaVideoCompletionListener(MajiaVideoDetailActivity host) {
        activity = host;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        // When the current video's is_complete parses to 0, result code 5028 with the subject id
        // is set for the caller. A non-numeric value throws, and currentIndex must be a valid
        // index.
        if (Integer.parseInt(activity.videoList.get(activity.currentIndex).getIs_complete()) == 0) {
            Intent intent = new Intent();
            intent.putExtra("subject_id", activity.subjectId);
            activity.setResult(5028, intent);
        }

        activity.danmuHelper.release();
        if (activity.isFullScreen) activity.exitFullScreen();
        // Only purchased courses get the exercise area and wait text; the branch below hides both.
        if (activity.isPurchased) {
            // The last video shows a fixed finished message instead of a countdown, and nothing is
            // posted to the handler.
            if (activity.currentIndex == activity.videoList.size() - 1) {
                activity.tvWaiteTime.setText("本课程视频已播放完毕");
                if (activity.llDoExercise.getVisibility() == View.GONE)
                    activity.llDoExercise.setVisibility(View.VISIBLE);
                if (activity.tvWaiteTime.getVisibility() == View.GONE)
                    activity.tvWaiteTime.setVisibility(View.VISIBLE);
                if (activity.llVideoContainer.getVisibility() == View.GONE)
                    activity.llVideoContainer.setVisibility(View.VISIBLE);
                if (activity.tvVideoName.getVisibility() == View.VISIBLE)
                    activity.tvVideoName.setVisibility(View.GONE);
                if (activity.tvPlay.getVisibility() == View.VISIBLE)
                    activity.tvPlay.setVisibility(View.GONE);
                activity.rlNextVideo.setVisibility(View.VISIBLE);

            } else {
                // The countdown is reset to 5 and formatted into the wait text. Its first two
                // characters (indices 0 and 1) are colored red_1, so the formatted string must be
                // at least two characters long.
                activity.countdown = 5;
                String s = String.format(activity.getString(R.string.string_wait_vidoe), activity.countdown);
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.context, R.color.red_1)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                activity.tvWaiteTime.setText(spannableString);
                if (activity.llDoExercise.getVisibility() == View.GONE)
                    activity.llDoExercise.setVisibility(View.VISIBLE);
                if (activity.tvWaiteTime.getVisibility() == View.GONE)
                    activity.tvWaiteTime.setVisibility(View.VISIBLE);
                if (activity.llVideoContainer.getVisibility() == View.GONE)
                    activity.llVideoContainer.setVisibility(View.VISIBLE);
                if (activity.tvVideoName.getVisibility() == View.VISIBLE)
                    activity.tvVideoName.setVisibility(View.GONE);
                if (activity.tvPlay.getVisibility() == View.VISIBLE) activity.tvPlay.setVisibility(View.GONE);
                activity.rlNextVideo.setVisibility(View.VISIBLE);
                // countdownTask is posted after 1000 ms, matching the one-second countdown step.
                activity.handler.postDelayed(activity.countdownTask, 1000);
            }

        } else {
            // Without a purchase, the exercise area and wait text are hidden and only the
            // next-video panel is shown, with no countdown.
            if (activity.llDoExercise.getVisibility() == View.VISIBLE) activity.llDoExercise.setVisibility(View.GONE);
            if (activity.tvWaiteTime.getVisibility() == View.VISIBLE) activity.tvWaiteTime.setVisibility(View.GONE);
            if (activity.llVideoContainer.getVisibility() == View.GONE)
                activity.llVideoContainer.setVisibility(View.VISIBLE);
            if (activity.tvVideoName.getVisibility() == View.VISIBLE) activity.tvVideoName.setVisibility(View.GONE);
            if (activity.tvPlay.getVisibility() == View.VISIBLE) activity.tvPlay.setVisibility(View.GONE);
            activity.rlNextVideo.setVisibility(View.VISIBLE);
        }
        // Reports vid, start time, duration and watched seconds. Duration converts milliseconds to
        // whole seconds, e.g. 125400 ms gives 125. Watched time is now in epoch seconds minus
        // playStartTime, so playStartTime must be in epoch seconds, e.g. 1000 s started and 1300 s
        // now give 300.
        activity.reportPlayEnd(activity.currentVideoVid,
                activity.playStartTime,
                activity.videoview.getDuration() / 1000,
                (int) (System.currentTimeMillis() / 1000 - activity.playStartTime));
    }
}
