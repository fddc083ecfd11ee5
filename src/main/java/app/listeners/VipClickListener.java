/*
 * Opens UserVipActivity from the homework list. It passes the current VIP flag read from the
 * HomeworkListActivity, plus the datetime and days strings given to the constructor.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valrira.hpsynccourse.activity.HomeworkListActivity;
import com.valrira.hpsynccourse.activity.UserVipActivity;

public class VipClickListener implements View.OnClickListener {

    public final String datetime;
    public final String days;
    /**
     * Used only for its activity, which is both the Intent's context and the source of the VIP
     * flag.
     */
    public final HomeworkVipHandler outer;

    public VipClickListener(HomeworkVipHandler a,String datetime,String days) {
        this.datetime = datetime;
        this.days = days;
        outer = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.activity, UserVipActivity.class);
        Bundle bundle = new Bundle();
        // is_vip is read each time the view is clicked, while datetime and days are fixed when the
        // listener is created.
        bundle.putBoolean("is_vip", HomeworkListActivity.isVip(outer.activity));
        bundle.putString("datetime",datetime);
        bundle.putString("days",days);
        intent.putExtras(bundle);
        outer.activity.startActivity(intent);
    }
}
