/*
 * Handles the reply to a request whose payload is an AliPayBean for ConfirmOrderActivity. Either
 * outcome first hides the activity's loading indicator. An error then shows the server message as
 * a short toast. Success passes the response data to the activity's static startAliPay.
 */
package app.listeners;

import android.widget.Toast;

import com.valrira.hpsynccourse.activity.ConfirmOrderActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.AliPayBean;

import retrofit2.Call;

public class AliPayCallback extends HttpCallback<BaseResponse<AliPayBean>> {
    public final ConfirmOrderActivity activity;

    public AliPayCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse<AliPayBean>> call, BaseResponse<AliPayBean> response) {
        activity.hideLoading();
        AliPayBean data = response.getData();
        ConfirmOrderActivity.startAliPay(activity, data);
    }
}
