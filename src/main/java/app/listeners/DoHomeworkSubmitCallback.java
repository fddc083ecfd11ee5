/*
 * Reports the result of submitting a problem report from DoHomeworkActivity. Success shows a fixed
 * thank-you toast and failure shows the server message. Both paths dismiss the activity's progress
 * dialog, so it closes whichever way the request ends.
 */
package app.listeners;

import android.widget.Toast;

import com.valrira.hpsynccourse.activity.DoHomeworkActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;

import retrofit2.Call;

/**
 * DoHomeworkActivity 提交问题反馈的网络回调。
 */
public class DoHomeworkSubmitCallback extends HttpCallback<BaseResponse> {

    public final DoHomeworkActivity activity;

    public DoHomeworkSubmitCallback(DoHomeworkActivity host) {
        activity = host;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse data) {
        Toast.makeText(activity, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持", Toast.LENGTH_SHORT).show();
        DoHomeworkActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        DoHomeworkActivity.getProgressDialog(activity).dismiss();
    }
}
