package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.MyClassActivity;

import retrofit2.Call;

/**
 * MyClassActivity's join request: the joined class's name shows on tab 0; a refusal is toasted.
 */
public class ClassJoinCallback extends HttpCallback<BaseResponse<String>> {
    public final MyClassActivity activity;

    public ClassJoinCallback(MyClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<BaseResponse<String>> call, BaseResponse<String> response) {
        Toast.makeText(activity, "加入成功", Toast.LENGTH_SHORT).show();
        activity.joinDialog.dismiss();
        activity.tvMyClass.setText(response.getData());
        MyClassActivity.switchTab(activity, 0);
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
