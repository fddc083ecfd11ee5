/*
 * Handles the reply to a collect request for one goods row in CriditsStoreSearchActivity, holding
 * that row's icon and list index. An error only toasts the server message. Success restyles the
 * icon with the collected drawable and animation, then marks the entry as collected.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.Toast;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.CriditsStoreSearchActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;

import retrofit2.Call;

public class CollectCallback extends HttpCallback<BaseResponse> {
    public final CriditsStoreSearchActivity activity;
    public final ImageView icon;
    public final int position;

    public CollectCallback(CriditsStoreSearchActivity activity, ImageView icon, int position) {
        this.activity = activity;
        this.icon = icon;
        this.position = position;
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        // The running animation is cleared first so the one set below replaces it on the same
        // icon.
        icon.clearAnimation();
        CriditsStoreSearchActivity.setCollectIcon(activity, icon);
        icon.setImageResource(R.drawable.ic_collect_big);
        icon.setAnimation(CriditsStoreSearchActivity.getCollectAnimation(activity));
        // position must still index the same goods entry as when the request was sent; a list
        // changed in the meantime marks another item or throws.
        CriditsStoreSearchActivity.getGoodsList(activity).get(position).setCollected(1);
        Toast.makeText(activity, "成功收藏", Toast.LENGTH_SHORT).show();


    }

}
