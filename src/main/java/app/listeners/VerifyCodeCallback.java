/*
 * Handles the reply to a verification-code request and works with any BaseActivity. Both paths
 * hide the loading indicator before the toast, pairing with an indicator the caller shows before
 * queuing the request.
 */
package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.base.BaseActivity;

import retrofit2.Call;

/**
 * Result of a verification-code request (LoginActivity, PhoneSettingActivity).
 */
public class VerifyCodeCallback extends HttpCallback<BaseResponse> {

    public final BaseActivity activity;

    public VerifyCodeCallback(BaseActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        activity.hideLoading();
        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
