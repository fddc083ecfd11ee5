/*
 * Lists the credits-store goods of one category and lets the user change their order and price
 * range in a dialog. initViews builds the list adapter and the dialog, which holds a three-way
 * sort spinner and two price fields. initData then loads page 0 with the dialog's current values.
 * loadGoods is the one loading path and is also handed to SortConfirmClickListener. It reads its
 * filters through the getters, so initViews must have run before any of them is called.
 */
package com.valrira.hpsynccourse.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.GoodsBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.List;

import app.listeners.SortConfirmClickListener;

/** The goods of the int extra "category" (0: all), sorted and priced in a dialog. */
public class CriditsStoreSortActivity extends BaseActivity {

    public TextView tvFilter;
    public ListView lvGoods;
    public AlertDialog filterDialog;
    public Spinner spSort;
    public EditText etLowPrice;
    public EditText etHighPrice;
    private ArrayAdapter<GoodsBean> adapter;

    /**
     * Optionally shows a loading dialog and clears the rows, then requests the goods and appends
     * the result. With clear false the new goods follow the rows already shown.
     */
    public static void loadGoods(CriditsStoreSortActivity activity, boolean showLoading, int category, int sortType, boolean clear,
                                 int page, String lowPrice, String highPrice) {
        if (showLoading) {
            activity.showLoading("正在加载");
        }
        if (clear) {
            activity.adapter.clear();
        }
        activity.mAPIService.getCreditsGoods("", category, sortType, page, lowPrice, highPrice)
                .enqueue(new DataCallback<List<GoodsBean>>(activity, activity.adapter::addAll));
    }

    public static int getCategory(CriditsStoreSortActivity activity) {
        // A missing extra yields 0.
        return activity.getIntent().getIntExtra("category", 0);
    }

    public static int getSortType(CriditsStoreSortActivity activity) {
        // The spinner position is the sort type sent: 0 default, 1 credits low to high, 2 credits
        // high to low, in the order of the spinner labels.
        return activity.spSort.getSelectedItemPosition();
    }

    public static String getLowPrice(CriditsStoreSortActivity activity) {
        // Sent as raw text; an empty field gives an empty string, and nothing checks that it is a
        // number.
        return activity.etLowPrice.getText().toString().trim();
    }

    public static String getHighPrice(CriditsStoreSortActivity activity) {
        return activity.etHighPrice.getText().toString().trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cridits_store_sort;
    }

    @Override
    public void initViews() {
        tvFilter = findViewById(R.id.tv_filter);
        lvGoods = findViewById(R.id.lv_goods);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvGoods.setAdapter(adapter);
        View filter = getLayoutInflater().inflate(R.layout.dialog_credits_filter, null);
        spSort = filter.findViewById(R.id.sp_sort);
        spSort.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"默认排序", "积分从低到高", "积分从高到低"}));
        etLowPrice = filter.findViewById(R.id.et_low_price);
        etHighPrice = filter.findViewById(R.id.et_high_price);
        // The dialog is built once and reused, so the spinner and price fields keep their values
        // between openings.
        filterDialog = new AlertDialog.Builder(this).setView(filter).create();
        filter.findViewById(R.id.tv_confirm).setOnClickListener(new SortConfirmClickListener(this, filterDialog));
    }

    @Override
    public void initListeners() {
        tvFilter.setOnClickListener(v -> filterDialog.show());
    }

    @Override
    public void initData() {
        // First load: spinner at position 0, both prices empty, loading dialog shown, list
        // cleared, page 0.
        loadGoods(this, true, getCategory(this), getSortType(this), true, 0, getLowPrice(this), getHighPrice(this));
    }
}
