package listeners;

import android.animation.ValueAnimator;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 课程介绍页的视频学习进度条动画
 */
public class VideoProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final VideoDetailActivity activity;

    public VideoProgressUpdateListener(VideoDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.courseIntroHolder.pbVideoLearn.setProgress((int) (float) animation.getAnimatedValue());
    }
}
