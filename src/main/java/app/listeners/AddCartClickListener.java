/*
 * Routes the add-to-cart button by the activity's isInCart flag: when it is set,
 * ShoppingCartActivity opens; otherwise the activity is asked to add courseId.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.ShoppingCartActivity;

/** 加入购物车按钮；课程已在购物车中时前往购物车。 */
public class AddCartClickListener implements View.OnClickListener {

    public final MajiaVideoDetailActivity activity;

    public AddCartClickListener(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // CourseDataCallback sets isInCart from the server's in_cart value.
        if (activity.isInCart) {
            activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
        } else {
            activity.addToCart(activity.courseId);
        }
    }
}
