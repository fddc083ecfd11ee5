package app.listeners;

import android.content.Intent;
import android.widget.Toast;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.SubmitOrderBean;
import com.valrira.hpsynccourse.activity.ConfirmOrderActivity;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import retrofit2.Call;

/** 提交订单的回调：成功后打开确认订单页。 */
public class SubmitOrderCallback extends HttpCallback<BaseResponse<SubmitOrderBean>> {

    public final MajiaVideoDetailActivity activity;

    public SubmitOrderCallback(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
        Intent intent = new Intent(activity.mContext, ConfirmOrderActivity.class);
        intent.putExtra("id", String.valueOf(response.getData().getId()));
        activity.startActivity(intent);
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
