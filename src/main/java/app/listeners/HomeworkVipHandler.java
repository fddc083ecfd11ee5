/*
 * Handles the VIP-info reply for HomeworkListActivity. An is_vip of 1 sets the activity's vip flag
 * and any other value clears it. The VIP entry then gets a new VipClickListener built from this
 * handler and the reply's datetime and days. On error only a toast appears, and tvVip keeps its
 * previous listener.
 */
package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VipInfoBean;
import com.valrira.hpsynccourse.activity.HomeworkListActivity;

import retrofit2.Call;

/**
 * The user's VIP state: kept on the screen, and its expiry date and days left handed to the VIP entry's listener.
 */
public class HomeworkVipHandler extends HttpCallback<BaseResponse<VipInfoBean>> {

    public final HomeworkListActivity activity;

    public HomeworkVipHandler(HomeworkListActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<VipInfoBean>> call, BaseResponse<VipInfoBean> response) {
        VipInfoBean info = response.getData();
        activity.vip = info.getIs_vip() == 1;
        activity.tvVip.setOnClickListener(new VipClickListener(this, info.getDatetime(), info.getDays()));
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
