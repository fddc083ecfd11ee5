/*
 * Opens the exercises for the video that is current at the time of the tap, by passing
 * currentIndex to onExerciseClick.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 播放结束浮层的“做题”：做当前视频的题。
 */
public class DoExerciseClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public DoExerciseClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onExerciseClick(activity.currentIndex);
    }
}
