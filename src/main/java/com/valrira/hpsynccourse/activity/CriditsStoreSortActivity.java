package com.valrira.hpsynccourse.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.icy.libhttp.model.GoodsBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.GoodsListCallback;
import app.listeners.SortConfirmClickListener;

/**
 * The credits-store goods of the category in the int extra "category" (0 for all); the filter dialog sets the
 * order and the price range.
 */
public class CriditsStoreSortActivity extends BaseActivity {

    public TextView tvFilter;
    public ListView lvGoods;
    public AlertDialog filterDialog;
    public RadioGroup rgSort;
    public EditText etLowPrice;
    public EditText etHighPrice;
    private final List<GoodsBean> goodsList = new ArrayList<>();
    private ArrayAdapter<GoodsBean> adapter;

    /** Loads a page of goods; clear empties the list first. */
    public static void loadGoods(CriditsStoreSortActivity activity, boolean showLoading, int category, int sortType, boolean clear,
                                 int page, String lowPrice, String highPrice) {
        if (showLoading) {
            activity.showLoading("正在加载");
        }
        if (clear) {
            activity.goodsList.clear();
            activity.adapter.notifyDataSetChanged();
        }
        activity.mAPIService.getCreditsGoods("", category, sortType, page, lowPrice, highPrice)
                .enqueue(new GoodsListCallback(activity, activity.goodsList, activity.adapter));
    }

    public static int getCategory(CriditsStoreSortActivity activity) {
        return activity.getIntent().getIntExtra("category", 0);
    }

    /** 0 as listed, 1 cheapest first, 2 dearest first: the checked button's place in the dialog. */
    public static int getSortType(CriditsStoreSortActivity activity) {
        return activity.rgSort.indexOfChild(activity.rgSort.findViewById(activity.rgSort.getCheckedRadioButtonId()));
    }

    public static String getLowPrice(CriditsStoreSortActivity activity) {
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
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, goodsList);
        lvGoods.setAdapter(adapter);
        View filter = getLayoutInflater().inflate(R.layout.dialog_credits_filter, null);
        rgSort = filter.findViewById(R.id.rg_sort);
        etLowPrice = filter.findViewById(R.id.et_low_price);
        etHighPrice = filter.findViewById(R.id.et_high_price);
        filterDialog = new AlertDialog.Builder(this).setView(filter).create();
        filter.findViewById(R.id.tv_confirm).setOnClickListener(new SortConfirmClickListener(this, filterDialog));
    }

    @Override
    public void initListeners() {
        tvFilter.setOnClickListener(v -> filterDialog.show());
    }

    @Override
    public void initData() {
        loadGoods(this, true, getCategory(this), getSortType(this), true, 0, getLowPrice(this), getHighPrice(this));
    }
}
