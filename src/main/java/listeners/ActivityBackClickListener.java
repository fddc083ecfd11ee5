/*
 * Makes the top-left back button on VideoDetailActivity call the activity's onBackPressed, so it
 * takes exactly the same path as the system back key.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * VideoDetailActivity 左上角返回：与系统返回键相同。
 */
public class ActivityBackClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public ActivityBackClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
