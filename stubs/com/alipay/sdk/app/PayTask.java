// Stand-in for the Alipay SDK's payment task: records each order string and answers unpaid (6001, cancelled) unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    public static final List<String> orders = new ArrayList<>();
    public static String answer = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        orders.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        // Sets only resultStatus, from answer; the real SDK also returns result and memo.
        result.put("resultStatus", answer);
        return result;
    }
}
