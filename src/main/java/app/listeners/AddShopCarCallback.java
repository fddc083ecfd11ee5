package app.listeners;

import android.widget.Toast;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import retrofit2.Call;

/** 加入购物车的回调：成功后按钮变为“前往购物车”。 */
public class AddShopCarCallback extends HttpCallback<BaseResponse> {

    public final MajiaVideoDetailActivity activity;

    public AddShopCarCallback(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        activity.isInCart = true;
        Toast.makeText(activity.mContext, "已加入购物车", Toast.LENGTH_SHORT).show();
        activity.btnAddcart.setText("前往购物车");
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
