package listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import retrofit2.Call;

/**
 * 加入购物车的结果：成功后按钮改为“前往购物车”。
 */
public class AddCartCallback extends HttpCallback<BaseResponse> {

    public final VideoDetailActivity activity;

    public AddCartCallback(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        Toast.makeText(activity.mContext, "已加入购物车", Toast.LENGTH_SHORT).show();
        activity.btnAddcart.setText("前往购物车");
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
