/*
 * Runs when the current video in VideoDetailActivity finishes. It may set an activity result,
 * notifies the media controller, and leaves full screen. It then shows one of three overlays: an
 * end-of-course message, a five-second countdown to the next video, or a panel with the exercise
 * prompt and wait text hidden. Last, it reports the play session with the video's duration divided
 * by 1000 and the seconds since lastPlayStart; for example, a start of 1000 and a current time of
 * 1090 gives 90.
 */
package app.listeners;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final VideoDetailActivity activity;

    public VideoCompletionListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // is_complete arrives as a String and must parse as an int, or this throws. A value of 0
        // sets result code 5028 with the subject id, so the caller can act on it.
        if (Integer.parseInt(activity.videoList.get(activity.currentIndex).getIs_complete()) == 0) {
            Intent intent = new Intent();
            intent.putExtra("subject_id", activity.subjectId);
            activity.setResult(5028, intent);
        }
        activity.mediaController.onVideoComplete();
        // Portrait is restored before the overlay views are changed below.
        if (activity.isFullScreen) {
            activity.restorePortrait();
        }
        if (activity.isAutoPlayEnabled) {
            // The last index means there is no next video. For example, with 4 videos,
            // currentIndex 3 shows the finished message instead of starting a countdown.
            if (activity.currentIndex == activity.videoList.size() - 1) {
                activity.tvWaiteTime.setText("本课程视频已播放完毕");
                // Each visibility change is applied only when the view is not already in the
                // wanted state. The other two branches follow the same pattern.
                if (activity.llDoExercise.getVisibility() == View.GONE) {
                    activity.llDoExercise.setVisibility(View.VISIBLE);
                }
                if (activity.tvWaiteTime.getVisibility() == View.GONE) {
                    activity.tvWaiteTime.setVisibility(View.VISIBLE);
                }
                if (activity.llVideoContainer.getVisibility() == View.GONE) {
                    activity.llVideoContainer.setVisibility(View.VISIBLE);
                }
                if (activity.tvVideoName.getVisibility() == View.VISIBLE) {
                    activity.tvVideoName.setVisibility(View.GONE);
                }
                if (activity.tvPlay.getVisibility() == View.VISIBLE) {
                    activity.tvPlay.setVisibility(View.GONE);
                }
                // rlNextVideo is made visible in all three branches.
                activity.rlNextVideo.setVisibility(View.VISIBLE);
            } else {
                //自动播放下一个视频
                activity.countdown = 5;
                // The string resource is a format string that takes the countdown number.
                String waitNextVideo = activity.getString(R.string.string_wait_vidoe);
                String formatStr = String.format(waitNextVideo, activity.countdown);
                SpannableString spanStr = new SpannableString(formatStr);
                // Colors characters 0 and 1 of the formatted text. The formatted string must be at
                // least two characters long, or setSpan throws.
                spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.mContext, R.color.color_orange_yellow)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // The text shows 5 until countdownTask first runs.
                activity.tvWaiteTime.setText(spanStr);
                if (activity.llDoExercise.getVisibility() == View.GONE) {
                    activity.llDoExercise.setVisibility(View.VISIBLE);
                }
                if (activity.tvWaiteTime.getVisibility() == View.GONE) {
                    activity.tvWaiteTime.setVisibility(View.VISIBLE);
                }
                if (activity.llVideoContainer.getVisibility() == View.GONE) {
                    activity.llVideoContainer.setVisibility(View.VISIBLE);
                }
                if (activity.tvVideoName.getVisibility() == View.VISIBLE) {
                    activity.tvVideoName.setVisibility(View.GONE);
                }
                if (activity.tvPlay.getVisibility() == View.VISIBLE) {
                    activity.tvPlay.setVisibility(View.GONE);
                }
                activity.rlNextVideo.setVisibility(View.VISIBLE);
                // Starts the countdown by posting countdownTask on mHandler to run after 1000 ms.
                activity.mHandler.postDelayed(activity.countdownTask, 1000);
            }

        } else {
            // With autoplay off, the exercise prompt and wait text are hidden. The video container
            // and rlNextVideo are still shown.
            if (activity.llDoExercise.getVisibility() == View.VISIBLE) {
                activity.llDoExercise.setVisibility(View.GONE);
            }
            if (activity.tvWaiteTime.getVisibility() == View.VISIBLE) {
                activity.tvWaiteTime.setVisibility(View.GONE);
            }
            if (activity.llVideoContainer.getVisibility() == View.GONE) {
                activity.llVideoContainer.setVisibility(View.VISIBLE);
            }
            if (activity.tvVideoName.getVisibility() == View.VISIBLE) {
                activity.tvVideoName.setVisibility(View.GONE);
            }
            if (activity.tvPlay.getVisibility() == View.VISIBLE) {
                activity.tvPlay.setVisibility(View.GONE);
            }
            activity.rlNextVideo.setVisibility(View.VISIBLE);
        }
        //计算该视频学习时长
        activity.reportPlayEnd(activity.currentVid, activity.lastPlayStart, activity.videoview.getDuration() / 1000, (int) (System.currentTimeMillis() / 1000 - activity.lastPlayStart));
    }
}
