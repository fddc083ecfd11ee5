/*
 * Deletes the ticked cart entries in two steps. onClick walks cartList by index, reads the
 * CheckBox at the same index in llCart, and sends the ticked ids to deleteShopCar with this object
 * as the callback. onSuccess then removes the rows that are still ticked from both llCart and
 * cartList and reprints the total. The two lists must stay index-aligned, with one CheckBox per
 * entry.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.ShoppingCartActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 删除: removes the ticked courses from the cart; once the backend has, their rows go and the total follows.
 */
public class CartDeleteClickListener extends HttpCallback<BaseResponse> implements View.OnClickListener {

    public final ShoppingCartActivity activity;

    public CartDeleteClickListener(ShoppingCartActivity a) {
        activity = a;
    }

    private boolean ticked(int row) {
        return ((CheckBox) activity.llCart.getChildAt(row)).isChecked();
    }

    @Override
    public void onClick(View v) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < activity.cartList.size(); i++) {
            if (ticked(i)) {
                ids.add(activity.cartList.get(i).getId());
            }
        }
        // The ids are joined with commas, so ids 5 and 9 are sent as "5,9"; with nothing ticked an
        // empty string is sent.
        activity.mAPIService.deleteShopCar(TextUtils.join(",", ids)).enqueue(this);
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        // Walking backwards keeps the indexes not yet visited valid while rows are removed from
        // both lists.
        for (int i = activity.cartList.size() - 1; i >= 0; i--) {
            if (ticked(i)) {
                activity.llCart.removeViewAt(i);
                activity.cartList.remove(i);
            }
        }
        activity.tvPrice.setText(String.format(ShoppingCartActivity.getPriceFormat(activity), ShoppingCartActivity.getTotalPrice(activity)));
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
