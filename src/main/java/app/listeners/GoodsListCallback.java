package app.listeners;

import android.widget.BaseAdapter;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.GoodsBean;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.List;

import retrofit2.Call;

/**
 * Appends a page of credits-store goods to a screen's list, or toasts why it failed; the loading dialog goes either way.
 */
public class GoodsListCallback extends HttpCallback<BaseResponse<List<GoodsBean>>> {
    public final BaseActivity activity;
    public final List<GoodsBean> goodsList;
    public final BaseAdapter adapter;

    public GoodsListCallback(BaseActivity activity, List<GoodsBean> goodsList, BaseAdapter adapter) {
        this.activity = activity;
        this.goodsList = goodsList;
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
        goodsList.addAll(response.getData());
        adapter.notifyDataSetChanged();
    }
}
