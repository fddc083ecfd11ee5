/*
 * Shows the order id from the launch intent and pays the order through Alipay in two steps. The
 * pay button is wired through ConfirmOrderWrapper; handleClick shows loading and asks the backend
 * for the signed order, and startAliPay takes the parsed bean. startAliPay runs the SDK's blocking
 * payV2 on a new thread and then returns to the UI thread for the toast and for closing the
 * screen.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.icy.libhttp.model.AliPayBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.Map;

import app.listeners.AliPayCallback;
import app.listeners.ConfirmOrderWrapper;

/**
 * The order confirmation screen, opened with the order id in the String extra "id"; 支付 pays it with Alipay.
 */
public class ConfirmOrderActivity extends BaseActivity {

    public String orderId;
    public TextView tvOrder;
    public TextView tvPay;

    /** Asks the backend for the order's signed Alipay order. */
    public static void handleClick(ConfirmOrderActivity activity) {
        activity.showLoading("正在提交...");
        // orderId is set in initData, so this must run after it; AliPayCallback receives the
        // activity for the reply.
        activity.mAPIService.getAliPayInfo(activity.orderId).enqueue(new AliPayCallback(activity));
    }

    /** Pays the order string off the main thread; a paid order closes the screen. */
    public static void startAliPay(ConfirmOrderActivity activity, AliPayBean bean) {
        new Thread(() -> {
            // payV2 blocks until the payment flow ends, so it can't run on the main thread; true
            // asks the SDK to show its own loading.
            Map<String, String> result = new PayTask(activity).payV2(bean.getOrderInfo(), true);
            activity.runOnUiThread(() -> {
                // Only the status "9000" counts as paid; any other status keeps the screen open,
                // so the user can try again.
                boolean paid = "9000".equals(result.get("resultStatus"));
                Toast.makeText(activity, paid ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
                if (paid) {
                    activity.finish();
                }
            });
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initViews() {
        tvOrder = findViewById(R.id.tv_order);
        tvPay = findViewById(R.id.tv_pay);
    }

    @Override
    public void initListeners() {
        new ConfirmOrderWrapper(this).attach(tvPay);
    }

    @Override
    public void initData() {
        // A missing extra leaves orderId null, and string concatenation then shows "null" in the
        // label.
        orderId = getIntent().getStringExtra("id");
        tvOrder.setText("订单号：" + orderId);
    }
}
