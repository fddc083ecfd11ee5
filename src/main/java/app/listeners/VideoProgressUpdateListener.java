package app.listeners;

import android.animation.ValueAnimator;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 简介页进度条的动画。 */
public class VideoProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MajiaVideoDetailActivity activity;

    public VideoProgressUpdateListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.courseIntroHolder.pbVideoLearn.setProgress((int) (float) animation.getAnimatedValue());
    }
}
