/*
 * Handles the HTTP result of the identity-info submission made through IdentitySubmitHandler. On
 * error it toasts the server's message. On success it opens RegisterDetailInfoActivity for a
 * result, forwarding jumpClass. Either way, it then hides the loading indicator on the handler's
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valrira.hpsynccourse.activity.RegisterDetailInfoActivity;
import com.valrira.hpsynccourse.activity.RegisterIdentityInfoActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;

import retrofit2.Call;

public class RegisterIdentityCallback extends HttpCallback<BaseResponse> {

    /**
     * Used only for its activity field, which supplies the context, the jumpClass value and the
     * loading indicator.
     */
    public final IdentitySubmitHandler outer;

    public RegisterIdentityCallback(IdentitySubmitHandler a) {
        super();
        outer = a;
    }

    @Override
    public void onError(int code, String errorMessage) {
        // The toast shows whatever message the error callback passes, as given.
        Toast.makeText(outer.activity.mContext, errorMessage, Toast.LENGTH_SHORT).show();
        outer.activity.hideLoading();
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse data) {
        Intent it = new Intent(outer.activity.mContext, RegisterDetailInfoActivity.class);
        Bundle bundle = new Bundle();
        // jumpClass is forwarded so the detail-info screen receives the same value. Request code
        // 5009 identifies this request in onActivityResult.
        bundle.putString("jumpClass",RegisterIdentityInfoActivity.getJumpClass(outer.activity));
        it.putExtras(bundle);
        outer.activity.startActivityForResult(it, 5009);
        // The loading indicator is hidden after the next screen is launched, and it is also hidden
        // in onError, so both outcomes clear it.
        outer.activity.hideLoading();
    }
}
