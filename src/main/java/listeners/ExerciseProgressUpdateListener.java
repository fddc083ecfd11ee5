package listeners;

import android.animation.ValueAnimator;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 习题完成进度条的动画：把动画当前值设为进度。
 */
public class ExerciseProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final VideoDetailActivity activity;

    public ExerciseProgressUpdateListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.courseIntroHolder.pbExerciseComplete.setProgress((int) (float) animation.getAnimatedValue());
    }
}
