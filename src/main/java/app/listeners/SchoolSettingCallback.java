/*
 * Handles the response to a school change from SchoolSettingActivity. Success shows a confirmation
 * toast and finishes the page. An error shows the server message and leaves the page open.
 */
package app.listeners;

import android.widget.Toast;

import com.valrira.hpsynccourse.activity.SchoolSettingActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;

import retrofit2.Call;

/**
 * SchoolSettingActivity 修改学校的网络回调
 */
public class SchoolSettingCallback extends HttpCallback<BaseResponse> {

    public final SchoolSettingActivity activity;

    public SchoolSettingCallback(SchoolSettingActivity host) {
        activity = host;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse data) {

        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
