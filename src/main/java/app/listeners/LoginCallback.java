/*
 * Handles the login reply for LoginActivity, and both outcomes hide the loading view first. On
 * success the token, the phone given to the constructor and the two csrf fields are written to
 * private preferences, and a toast confirms the login. On error only the message is shown.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.LoginBean;
import com.valrira.hpsynccourse.activity.LoginActivity;

import retrofit2.Call;

/**
 * Result of LoginActivity's sign-in: the login (token, phone, csrf name and value) is kept in the preferences "Login".
 */
public class LoginCallback extends HttpCallback<BaseResponse<LoginBean>> {

    public final LoginActivity activity;
    /**
     * This is the trimmed number LoginClickListener sent, and it is stored unchanged under
     * "phone".
     */
    public final String phone;

    public LoginCallback(LoginActivity a, String phone) {
        activity = a;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Call<BaseResponse<LoginBean>> call, BaseResponse<LoginBean> response) {
        activity.hideLoading();
        LoginBean login = response.getData();
        // commit writes synchronously on the calling thread and returns once the values are
        // stored.
        activity.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putString("token", login.getToken()).putString("phone", phone)
                .putString("csrf_code_name", login.getCsrfCodeName()).putString("csrf_code_value", login.getCsrfCodeValue()).commit();
        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
