/*
 * Fills LotteryActivity from a lottery list response. It appends up to three returned entries to
 * the activity's list and refreshes its adapter, stores the returned groups, and then sets the pan
 * image according to the activity's pan type. Errors only toast the server message.
 */
package app.listeners;

import android.widget.Toast;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.LotteryActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.LotteryListBean;

import java.util.List;

import retrofit2.Call;

public class LotteryListCallback extends HttpCallback<BaseResponse<LotteryListBean>> {
    public final LotteryActivity activity;

    public LotteryListCallback(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse<LotteryListBean>> call, BaseResponse<LotteryListBean> response) {
        LotteryListBean data = response.getData();
        List lotlist = data.getLotlist();
        // A null or empty list leaves the activity's list and adapter untouched, but the groups
        // and the image are still set below.
        if (lotlist != null && lotlist.size() != 0) {
            // Longer lists are cut down to their first three entries
            if (lotlist.size() > 3) {
                // Entries are appended to whatever the activity's list already holds; nothing is
                // cleared first.
                LotteryActivity.getLotteryList(activity).add(lotlist.get(0));
                LotteryActivity.getLotteryList(activity).add(lotlist.get(1));
                LotteryActivity.getLotteryList(activity).add(lotlist.get(2));

            } else {
                LotteryActivity.getLotteryList(activity).addAll(lotlist);
            }
            LotteryActivity.getLotteryAdapter(activity).notifyDataSetChanged();
        }

        // The pan type comes from the activity, not from this response, and any value other than
        // 1, 2 or 3 keeps the current image.
        LotteryActivity.setGroups(activity, data.getGroups());
        switch (LotteryActivity.getPanType(activity)) {
            case 1:
                activity.imagePan.setImageBitmap(activity.bitmapUtil.readBitmap(activity, R.drawable.ic_lottery_pan1));
                break;
            case 2:
                activity.imagePan.setImageBitmap(activity.bitmapUtil.readBitmap(activity, R.drawable.ic_lottery_pan2));
                break;
            case 3:
                activity.imagePan.setImageBitmap(activity.bitmapUtil.readBitmap(activity, R.drawable.ic_lottery_pan3));
                break;
        }

    }
}
