/*
 * On each click, passes index 1 to MyClassActivity's static switchTab to change the displayed tab.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.MyClassActivity;

/**
 * MyClassActivity 的点击监听器：切换到第 1 个标签。
 */
public class MyClassTabClickListener implements View.OnClickListener {

    public final MyClassActivity activity;

    public MyClassTabClickListener(MyClassActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        MyClassActivity.switchTab(activity, 1);
    }
}
