/*
 * After the list loads, builds one CheckBox per cart course inside llCart, so child i of llCart
 * and entry i of cartList are the same course. The static helpers rely on that pairing.
 * getTotalPrice sums the prices of checked rows, getSelectedRange reports the first and last
 * checked positions, and applyRange checks every row between them and refreshes the total. Row
 * clicks, the edit button and the delete button go to listener classes that receive this activity.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.ShopCartBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.CartDeleteClickListener;
import app.listeners.CartEditClickListener;
import app.listeners.ShoppingCartClickListener;
import retrofit2.Call;

/**
 * The shopping cart: a row per course, the total of the checked rows; 编辑 swaps the total for 删除.
 */
public class ShoppingCartActivity extends BaseActivity {

    public TextView tvRight;
    public TextView tvPrice;
    public TextView tvDelete;
    public LinearLayout llCart;
    public List<ShopCartBean> cartList = new ArrayList<>();

    /** The first and last checked rows, or null while fewer than two are checked. */
    public static List<String> getSelectedRange(ShoppingCartActivity activity) {
        // Positions are kept as strings, the form that applyRange parses back.
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < activity.llCart.getChildCount(); i++) {
            if (((CheckBox) activity.llCart.getChildAt(i)).isChecked()) {
                checked.add(String.valueOf(i));
            }
        }
        // For example, with rows 1, 4 and 6 checked this returns ["1", "6"], and applyRange then
        // checks rows 1 through 6.
        return checked.size() < 2 ? null : Arrays.asList(checked.get(0), checked.get(checked.size() - 1));
    }

    public static String getPriceFormat(ShoppingCartActivity activity) {
        // The format takes one double: prices 19.9 and 30 render as 合计：¥49.90.
        return "合计：¥%.2f";
    }

    public static double getTotalPrice(ShoppingCartActivity activity) {
        double total = 0;
        // The loop walks cartList but reads the matching child, so both must have the same length
        // and order.
        for (int i = 0; i < activity.cartList.size(); i++) {
            if (((CheckBox) activity.llCart.getChildAt(i)).isChecked()) {
                total += activity.cartList.get(i).getPrice();
            }
        }
        return total;
    }

    /** Checks every row from one end of the range to the other and shows the new total. */
    public static void applyRange(ShoppingCartActivity activity, String from, String to) {
        // Both ends are inclusive; getSelectedRange always returns the lower index first.
        for (int i = Integer.parseInt(from); i <= Integer.parseInt(to); i++) {
            ((CheckBox) activity.llCart.getChildAt(i)).setChecked(true);
        }
        // The total is shown after the loop, so it includes the rows that were just checked.
        activity.tvPrice.setText(String.format(getPriceFormat(activity), getTotalPrice(activity)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initViews() {
        tvRight = findViewById(R.id.tv_right);
        tvPrice = findViewById(R.id.tv_price);
        tvDelete = findViewById(R.id.tv_delete);
        llCart = findViewById(R.id.ll_cart);
    }

    @Override
    public void initListeners() {
        tvRight.setOnClickListener(new CartEditClickListener(this));
        tvDelete.setOnClickListener(new CartDeleteClickListener(this));
    }

    @Override
    public void initData() {
        mAPIService.getShopCarList().enqueue(new HttpCallback<BaseResponse<List<ShopCartBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<ShopCartBean>>> call, BaseResponse<List<ShopCartBean>> response) {
                // Filling cartList and adding a row per entry in the same order sets up the index
                // pairing the helpers rely on.
                cartList.addAll(response.getData());
                for (ShopCartBean item : cartList) {
                    // The row shows the price as Java's default number text, unlike the formatted
                    // total.
                    CheckBox row = new CheckBox(context);
                    row.setText(item.getTitle() + "  ¥" + item.getPrice());
                    row.setOnClickListener(new ShoppingCartClickListener(ShoppingCartActivity.this));
                    llCart.addView(row);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
