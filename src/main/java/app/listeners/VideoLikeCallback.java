package app.listeners;

import android.widget.Toast;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import retrofit2.Call;

/** 点赞的回调：本节记为已赞，赞数加一。 */
public class VideoLikeCallback extends HttpCallback<BaseResponse> {

    public final MajiaVideoDetailActivity activity;

    public VideoLikeCallback(MajiaVideoDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        VideoDetailBean.VideosBean bean = activity.videoList.get(activity.currentIndex);
        bean.setLiked(1);
        bean.setLike(String.valueOf(Integer.parseInt(bean.getLike()) + 1));
        activity.mediaController.updateLikeState(activity.isPurchased, true, bean.getLike());
        Toast.makeText(activity.mContext, "点赞成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
