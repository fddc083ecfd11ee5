/*
 * Runs the credits lottery. initData loads the user's info and shows their credits and free draws,
 * and each tap on the draw button sends one lottery request unless one is already out. The drawing
 * flag locks the button between the tap and CreditsLotteryCallback: the tap sets it, and only
 * setDrawing or showLotteryResult clears it, so until one of them runs no further draw can start.
 * The static accessors let that callback reach the private state.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.TextView;

import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.DoLotteryBean;
import com.icy.libhttp.model.UserInfoBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.CreditsLotteryCallback;

/** The credits lottery, one draw at a time. */
public class CreditsLotteryActivity extends BaseActivity {

    public TextView tvTimes;
    public TextView tvCredits;
    public TextView tvResult;
    public TextView tvDraw;
    /**
     * True from a tap until the callback clears it; while it is true, taps are ignored.
     */
    private boolean drawing;
    /**
     * A fresh bean, so getUserInfo and showLotteryResult have an object before the user-info
     * request returns; initData replaces it.
     */
    private UserInfoBean userInfo = new UserInfoBean();

    public static void setDrawing(CreditsLotteryActivity activity, boolean drawing) {
        activity.drawing = drawing;
    }

    public static void setTimes(CreditsLotteryActivity activity, int times) {
        activity.tvTimes.setText("免费次数：" + times);
    }

    public static UserInfoBean getUserInfo(CreditsLotteryActivity activity) {
        return activity.userInfo;
    }

    /**
     * Credits come from the bean held here, not from data, so a new total appears only if the bean
     * from getUserInfo was changed first; clearing drawing re-enables the button.
     */
    public static void showLotteryResult(CreditsLotteryActivity activity, DoLotteryBean data) {
        activity.tvCredits.setText("我的积分：" + activity.userInfo.getCredits());
        activity.tvResult.setText(data.getName());
        activity.drawing = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initViews() {
        tvTimes = findViewById(R.id.tv_times);
        tvCredits = findViewById(R.id.tv_credits);
        tvResult = findViewById(R.id.tv_result);
        tvDraw = findViewById(R.id.tv_start);
    }

    @Override
    public void initListeners() {
        tvDraw.setOnClickListener(v -> {
            // The flag is set before the request goes out, so a second tap during the request
            // sends nothing.
            if (!drawing) {
                drawing = true;
                mAPIService.doLottery().enqueue(new CreditsLotteryCallback(this));
            }
        });
    }

    @Override
    public void initData() {
        mAPIService.getUserInfo().enqueue(new DataCallback<UserInfoBean>(this, data -> {
            // Replaces the bean outright, so a reference taken earlier from getUserInfo still
            // points at the old object.
            userInfo = data;
            tvCredits.setText("我的积分：" + data.getCredits());
            setTimes(this, data.getLotteryTimes());
        }));
    }
}
