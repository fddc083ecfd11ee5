/*
 * Handles the reply to the order-message setting query. The server's integer becomes the
 * activity's switchState and is shown on its switch. A failure only shows the message and leaves
 * both unchanged.
 */
package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.OrderMessageActivity;

import retrofit2.Call;

/**
 * OrderMessageActivity: the server's setting (1 on) sets the switch without sending.
 */
public class OrderMessageCallback extends HttpCallback<BaseResponse<Integer>> {
    public final OrderMessageActivity activity;

    public OrderMessageCallback(OrderMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponse<Integer>> call, BaseResponse<Integer> response) {
        // Any value other than 1 reads as off, so both 0 and 2 uncheck the switch.
        activity.switchState = response.getData() == 1;
        activity.swOrderMessage.setChecked(activity.switchState);
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
