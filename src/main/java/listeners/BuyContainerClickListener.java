/*
 * Starts a purchase by passing the activity's courseId, read at the time of the tap, to
 * submitOrder.
 */
package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 立即购买：为本课程提交订单。
 */
public class BuyContainerClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public BuyContainerClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder(activity.courseId);
    }
}
