package app.listeners;

import android.animation.ValueAnimator;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 简介页进度条的动画。 */
public class ExerciseProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final MajiaVideoDetailActivity activity;

    public ExerciseProgressUpdateListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.courseIntroHolder.pbExerciseComplete.setProgress((int) (float) animation.getAnimatedValue());
    }
}
