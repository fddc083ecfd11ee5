package listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/**
 * 加入购物车按钮：把本课程加入购物车。
 */
public class AddCartClickListener implements View.OnClickListener {

    public final VideoDetailActivity activity;

    public AddCartClickListener(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.addToCart(activity.courseId);
    }
}
