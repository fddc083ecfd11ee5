/*
 * Opens LeaveMessageNewActivity from LeaveMessageHistoryActivity on each click.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrira.hpsynccourse.activity.LeaveMessageHistoryActivity;
import com.valrira.hpsynccourse.activity.LeaveMessageNewActivity;

/**
 * LeaveMessageHistoryActivity 的点击监听器：打开新留言页面。
 */
public class LeaveMessageOpenListener implements View.OnClickListener {

    public final LeaveMessageHistoryActivity activity;

    public LeaveMessageOpenListener(LeaveMessageHistoryActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the activity's context field but started through the activity
        // itself.
        Intent intent = new Intent(activity.context, LeaveMessageNewActivity.class);
        // Only an empty bundle is attached, so the new page receives no extras from here.
        intent.putExtras(new Bundle());
        activity.startActivity(intent);
    }
}
