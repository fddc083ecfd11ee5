/*
 * Handles the result of a play statistics report. On success it sets the activity's
 * shouldSetResult flag to true. A failure leaves the flag unchanged, so an earlier successful
 * report in the same visit still counts.
 */
package listeners;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import retrofit2.Call;

/**
 * 播放统计上报的结果：上报成功后，返回时通知上一页刷新学习进度。
 */
public class PlayEndCallback extends HttpCallback<BaseResponse> {

    public final VideoDetailActivity activity;

    public PlayEndCallback(VideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        activity.shouldSetResult = true;
    }

    @Override
    public void onError(int code, String msg) {
        // A report runs in the background of pause and switch, so a failure is not shown.
    }
}
