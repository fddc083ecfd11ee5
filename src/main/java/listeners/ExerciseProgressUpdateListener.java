/*
 * Copies every frame of a float ValueAnimator into the exercise-completion progress bar. The bar
 * is taken from either screen's course-intro holder when the listener is built.
 */
package listeners;

import android.animation.ValueAnimator;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import android.widget.ProgressBar;

/**
 * 习题完成进度条的动画：把动画当前值设为进度。
 */
public class ExerciseProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressBar progressBar;

    public ExerciseProgressUpdateListener(VideoDetailActivity a) {
        // Read once here, so courseIntroHolder must already be set up when the listener is
        // created.
        progressBar = a.courseIntroHolder.pbExerciseComplete;
    }

    public ExerciseProgressUpdateListener(MajiaVideoDetailActivity a) {
        progressBar = a.courseIntroHolder.pbExerciseComplete;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is unboxed as float and then truncated, so 42.9 sets 42. An animator
        // of any other value type would throw ClassCastException here.
        progressBar.setProgress((int) (float) animation.getAnimatedValue());
    }
}
