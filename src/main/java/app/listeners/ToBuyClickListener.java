/*
 * Orders the course held in courseId at tap time; submitOrder in the activity does the rest.
 */
package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** “立即购买”：提交本课程的订单。 */
public class ToBuyClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public ToBuyClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder(activity.courseId);
    }
}
