/*
 * Decides between adding the course and opening the cart from the button's current label alone,
 * which AddCartCallback changes after a successful add.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.activity.ShoppingCartActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 加入购物车按钮：把本课程加入购物车；已在购物车中（按钮为“前往购物车”）时前往购物车。
 */
public class AddCartClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public AddCartClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // This is an exact string match. If the label is changed here but not in AddCartCallback,
        // or the other way round, every tap adds the course again.
        if (activity.btnAddcart.getText().toString().equals("前往购物车")) {
            activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
        } else {
            activity.addToCart(activity.courseId);
        }
    }
}
