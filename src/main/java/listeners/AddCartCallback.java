/*
 * Handles the reply to an add-to-cart request from either detail screen. On success it shows a
 * toast and relabels the shared button, and on Majia's screen it also sets isInCart.
 * AddCartClickListener later compares the button's label to decide between adding and opening the
 * cart. On error it shows the server's message and leaves the button unchanged, so the next tap
 * tries to add again.
 */
package listeners;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import retrofit2.Call;

/**
 * 加入购物车的结果：成功后按钮改为“前往购物车”。
 */
public class AddCartCallback extends HttpCallback<BaseResponse> {

    public final Context context;
    public final Button btnAddcart;
    /** Majia's screen, whose isInCart the add sets; null on VideoDetailActivity. */
    public MajiaVideoDetailActivity majia;

    public AddCartCallback(VideoDetailActivity a) {
        context = a.mContext;
        btnAddcart = a.btnAddcart;
    }

    public AddCartCallback(MajiaVideoDetailActivity a) {
        context = a.mContext;
        btnAddcart = a.btnAddcart;
        majia = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        Toast.makeText(context, "已加入购物车", Toast.LENGTH_SHORT).show();
        // This text must match the string that AddCartClickListener compares against exactly, or
        // taps keep adding instead of opening the cart.
        btnAddcart.setText("前往购物车");
        if (majia != null) {
            majia.isInCart = true;
        }
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
