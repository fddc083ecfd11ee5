package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.GoodsBean;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.List;

import retrofit2.Call;

public class GoodsListCallback extends HttpCallback<BaseResponse<List<GoodsBean>>> {
    public final BaseActivity activity;
    public final ArrayAdapter<GoodsBean> adapter;

    public GoodsListCallback(BaseActivity activity, ArrayAdapter<GoodsBean> adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse<List<GoodsBean>>> call, BaseResponse<List<GoodsBean>> response) {
        activity.hideLoading();
        adapter.addAll(response.getData());
    }
}
