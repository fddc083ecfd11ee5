/*
 * Handles the reply to the play-end report. A success only raises the activity's needRefresh flag,
 * which nothing here clears, and a failure does nothing.
 */
package app.listeners;

import android.widget.Toast;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import retrofit2.Call;

/** 播放记录上报的回调：有新记录时返回上一页要刷新。 */
public class PlayEndCallback extends HttpCallback<BaseResponse> {

    public final MajiaVideoDetailActivity activity;

    public PlayEndCallback(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        // Set on any successful reply, whatever the response data holds.
        activity.needRefresh = true;
    }

    @Override
    public void onError(int code, String msg) {
        // A report runs in the background of pause and switch, so a failure is not shown.
    }
}
