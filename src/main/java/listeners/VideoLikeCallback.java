/*
 * Applies a successful like to the episode's bean, adds one to its count, refreshes the
 * controller's like display and confirms with a toast; errors toast the server message. Everything
 * is captured at construction, so the like lands on the episode that was current when the callback
 * was built, even if the user switches before the reply arrives.
 */
package listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import android.content.Context;
import com.valrira.hpsynccourse.util.MediaController;

import retrofit2.Call;

/**
 * 点赞的结果：当前视频记为已赞、赞数加一，并更新播放器上的点赞状态。
 */
public class VideoLikeCallback extends HttpCallback<BaseResponse> {

    public final VideoDetailBean.VideosBean bean;
    public final MediaController controller;
    public final boolean purchased;
    public final Context context;

    public VideoLikeCallback(VideoDetailActivity a) {
        bean = a.videoList.get(a.currentIndex);
        controller = a.mediaController;
        purchased = a.isPurchased;
        context = a.mContext;
    }

    public VideoLikeCallback(MajiaVideoDetailActivity a) {
        bean = a.videoList.get(a.currentIndex);
        controller = a.mediaController;
        purchased = a.isPurchased;
        context = a.mContext;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        bean.setLiked(1);
        // like is a numeric string, so "41" becomes "42"; a non-numeric count throws
        // NumberFormatException before the display updates.
        bean.setLike(String.valueOf(Integer.parseInt(bean.getLike()) + 1));
        controller.updateLikeState(purchased, true, bean.getLike());
        Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
