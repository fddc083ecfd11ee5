/*
 * Drives the lottery screen. initViews binds the wheel image, the start button, the result text
 * and a list adapter over lotteryList. initData fetches the lottery list into LotteryListCallback,
 * and tvStart's listener starts a draw. Static accessors let those listeners fill the list, record
 * the wheel's groups and pan type, and show the drawn result's name.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.icy.libhttp.model.DoLotteryBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.LotteryListCallback;
import app.listeners.LotteryStartClickListener;
import tools.BitmapUtil;

/** The lottery wheel and its latest winners. */
public class LotteryActivity extends BaseActivity {

    public ImageView imagePan;
    public TextView tvStart;
    public TextView tvResult;
    public BitmapUtil bitmapUtil = new BitmapUtil();
    private final List<Object> lotteryList = new ArrayList<>();
    private ArrayAdapter<Object> lotteryAdapter;
    private List<String> groups;
    /**
     * Stays 0 until setGroups runs.
     */
    private int panType;

    public static List<Object> getLotteryList(LotteryActivity activity) {
        return activity.lotteryList;
    }

    public static ArrayAdapter<Object> getLotteryAdapter(LotteryActivity activity) {
        return activity.lotteryAdapter;
    }

    /** The wheel of 4, 6 or 8 prizes is pan type 1, 2 or 3. */
    public static void setGroups(LotteryActivity activity, List<String> groups) {
        activity.groups = groups;
        // Uses integer division: 4 groups give 4/2-1 = 1, 6 give 2 and 8 give 3. An odd size such
        // as 5 also gives 1, and sizes below 4 give 0 or -1.
        activity.panType = groups.size() / 2 - 1;
    }

    public static int getPanType(LotteryActivity activity) {
        return activity.panType;
    }

    public static void showResult(LotteryActivity activity, DoLotteryBean result) {
        // Shows the name exactly as the bean returns it.
        activity.tvResult.setText(result.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initViews() {
        imagePan = findViewById(R.id.iv_pan);
        tvStart = findViewById(R.id.tv_start);
        tvResult = findViewById(R.id.tv_result);
        // The adapter wraps lotteryList itself. After changing the list, call notifyDataSetChanged
        // on the adapter from getLotteryAdapter so the rows update.
        lotteryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lotteryList);
        ((ListView) findViewById(R.id.lv_lottery)).setAdapter(lotteryAdapter);
    }

    @Override
    public void initListeners() {
        tvStart.setOnClickListener(new LotteryStartClickListener(this));
    }

    @Override
    public void initData() {
        mAPIService.getLotteryList().enqueue(new LotteryListCallback(this));
    }
}
