/*
 * Applies a reloaded course detail. It replaces the contents of videoList in place, so the adapter
 * bound to that same list sees the new episodes, and then redraws the course info. When refresh is
 * set, it moves to the next episode and wraps to the first after the last. The loading indicator
 * is hidden on both success and error.
 */
package listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.activity.VideoDetailActivity;

import retrofit2.Call;

/**
 * 重新加载课程详情（做题或点赞页返回后）：刷新剧集和课程介绍；refresh 为 true 时切到下一节，最后一节之后回到第一节。
 */
public class ReloadDetailCallback extends HttpCallback<BaseResponse<VideoDetailBean>> {

    public final VideoDetailActivity activity;
    public final boolean refresh;

    public ReloadDetailCallback(VideoDetailActivity a, boolean refresh) {
        activity = a;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
        VideoDetailBean bean = response.getData();
        activity.videoList.clear();
        activity.videoList.addAll(bean.getVideos());
        activity.videoListAdapter.notifyDataSetChanged();
        activity.showCourseInfo(bean, bean.getIs_buy());
        if (refresh) {
            // Example with 5 videos: index 3 passes 3 < 4 and moves to 4, while index 4 fails 4 <
            // 4 and wraps to 0 with the toast.
            if (activity.currentIndex < activity.videoList.size() - 1) {
                activity.videoListAdapter.setSelectionId(activity.currentIndex + 1);
                activity.switchVideo(activity.currentIndex + 1, true);
            } else {
                activity.videoListAdapter.setSelectionId(0);
                activity.switchVideo(0, true);
                Toast.makeText(activity.mContext, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
            }
        }
        activity.hideLoading();
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
