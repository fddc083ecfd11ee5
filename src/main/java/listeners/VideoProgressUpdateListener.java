/*
 * Copies each animation frame's value into the course intro's learning progress bar. The animator
 * must produce Float values, since the value is unboxed as Float and truncated to int, so 37.8
 * shows as 37.
 */
package listeners;

import android.animation.ValueAnimator;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import android.widget.ProgressBar;

/**
 * 课程介绍页的视频学习进度条动画
 */
public class VideoProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressBar progressBar;

    public VideoProgressUpdateListener(VideoDetailActivity a) {
        progressBar = a.courseIntroHolder.pbVideoLearn;
    }

    public VideoProgressUpdateListener(MajiaVideoDetailActivity a) {
        progressBar = a.courseIntroHolder.pbVideoLearn;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progressBar.setProgress((int) (float) animation.getAnimatedValue());
    }
}
