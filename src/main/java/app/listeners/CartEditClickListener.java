/*
 * Toggles the cart between a normal mode that shows the price and an edit mode that shows delete,
 * based on the right-hand label's text.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.ShoppingCartActivity;

/**
 * 点击编辑事件
 */
public class CartEditClickListener implements View.OnClickListener {
	public final ShoppingCartActivity activity;

	public CartEditClickListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The mode is read from the label itself, so any text other than "编辑", not only "取消编辑", is
		// treated as edit mode and switches back.
		if (activity.tvRight.getText().toString().equals("编辑")) {
			activity.tvPrice.setVisibility(View.GONE);
			activity.tvDelete.setVisibility(View.VISIBLE);
			activity.tvRight.setText("取消编辑");
		} else {
			activity.tvPrice.setVisibility(View.VISIBLE);
			activity.tvDelete.setVisibility(View.GONE);
			activity.tvRight.setText("编辑");
		}
	}
}
