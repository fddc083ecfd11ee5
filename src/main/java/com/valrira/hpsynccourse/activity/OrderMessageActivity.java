/*
 * Mirrors the server's order-message setting in a switch. initData fetches the current value, and
 * the switch's check listener sends a change back through updateMessageSetting. Both the read
 * reply and the write reply go to an OrderMessageCallback built on this activity, which can reach
 * the public swOrderMessage and switchState fields.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.Switch;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.OrderMessageCallback;
import app.listeners.OrderMessageCheckListener;

/**
 * 订单消息: the server's order-message switch.
 */
public class OrderMessageActivity extends BaseActivity {

    public Switch swOrderMessage;
    public boolean switchState;

    public static void updateMessageSetting(OrderMessageActivity activity, boolean on) {
        // The flag is sent as an int: 1 when on, 0 when off.
        activity.mAPIService.setOrderMessage(on ? 1 : 0).enqueue(new OrderMessageCallback(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initViews() {
        swOrderMessage = findViewById(R.id.sw_order_message);
    }

    @Override
    public void initListeners() {
        swOrderMessage.setOnCheckedChangeListener(new OrderMessageCheckListener(this));
    }

    @Override
    public void initData() {
        mAPIService.getOrderMessage().enqueue(new OrderMessageCallback(this));
    }
}
