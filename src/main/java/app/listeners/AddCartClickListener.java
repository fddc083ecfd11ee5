package app.listeners;

import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;

/** 加入购物车按钮。 */
public class AddCartClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public AddCartClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.addToCart(activity.courseId);
    }
}
