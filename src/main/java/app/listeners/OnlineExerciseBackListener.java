/*
 * Back handler for OnlineExerciseWebDisActivity.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.OnlineExerciseWebDisActivity;

/**
 * OnlineExerciseWebDisActivity 的返回监听器：设置结果后关闭页面。
 */
public class OnlineExerciseBackListener implements View.OnClickListener {

    public final OnlineExerciseWebDisActivity activity;

    public OnlineExerciseBackListener(OnlineExerciseWebDisActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Result code 19 returns the activity's own launch intent as data, and it is set before
        // finish() so the caller receives it.
        activity.setResult(19, activity.getIntent());
        activity.finish();
    }
}
