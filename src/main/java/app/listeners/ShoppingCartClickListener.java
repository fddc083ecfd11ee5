/*
 * On click, refreshes ShoppingCartActivity's price label from its format and total, then applies
 * the selected range if there is one.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.ShoppingCartActivity;

import java.util.List;

/**
 * ShoppingCartActivity 的点击监听器：刷新价格并应用所选范围。
 */
public class ShoppingCartClickListener implements View.OnClickListener {

    public final ShoppingCartActivity activity;

    public ShoppingCartClickListener(ShoppingCartActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The range is read before the price text is updated.
        List<String> range = ShoppingCartActivity.getSelectedRange(activity);
        activity.tvPrice.setText(String.format(ShoppingCartActivity.getPriceFormat(activity),
                ShoppingCartActivity.getTotalPrice(activity)));
        // The first two elements serve as the range bounds, so a non-null list with fewer than two
        // elements throws IndexOutOfBoundsException.
        if (range != null) {
            ShoppingCartActivity.applyRange(activity, range.get(0), range.get(1));
        }
    }
}
