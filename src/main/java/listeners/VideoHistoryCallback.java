/*
 * Appends one page of watch history to the history screen. Each returned video contributes only
 * its title, as an index item, and the adapter then redraws; an error toasts the server message.
 */
package listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoDetailBean;
import com.valrira.hpsynccourse.activity.VideoHistoryActivity;
import com.valrira.hpsynccourse.adapter.RecycleVideoIndexAdapter;

import java.util.List;

import retrofit2.Call;

/**
 * 观看记录的一页：把视频标题加到列表末尾。
 */
public class VideoHistoryCallback extends HttpCallback<BaseResponse<List<VideoDetailBean.VideosBean>>> {

    public final VideoHistoryActivity activity;

    public VideoHistoryCallback(VideoHistoryActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<List<VideoDetailBean.VideosBean>>> call, BaseResponse<List<VideoDetailBean.VideosBean>> response) {
        // Nothing is cleared first, so successive pages accumulate in load order; a null data list
        // makes the loop throw NullPointerException.
        for (VideoDetailBean.VideosBean video : response.getData()) {
            activity.historyList.add(new RecycleVideoIndexAdapter.IndexItem(video.getTitle()));
        }
        activity.historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
