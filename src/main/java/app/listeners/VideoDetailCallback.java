/*
 * Handles the video detail response for MajiaVideoDetailActivity. It replaces the playlist, then
 * records the exercise id with its question and done counts. When autoPlayNext is set, it moves to
 * the next video, wrapping to the first. Loading is hidden on both success and error.
 */
package app.listeners;

import android.widget.Toast;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.VideoDetailBean;

import retrofit2.Call;

/**
 * MajiaVideoDetailActivity 加载视频详情的网络回调；autoPlayNext 为 true 时切换到下一节。
 */
public class VideoDetailCallback extends HttpCallback<BaseResponse<VideoDetailBean>> {

    public final MajiaVideoDetailActivity activity;

    public VideoDetailCallback(MajiaVideoDetailActivity host, boolean autoPlayNext) {
        activity = host;
        this.autoPlayNext = autoPlayNext;
    }

    public final boolean autoPlayNext;

    @Override
    public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> data) {

        VideoDetailBean videoDetailBean = data.getData();
        // The list is replaced only when the response has videos, so a null or empty list keeps
        // the previous playlist.
        if (videoDetailBean.getVideos() != null && videoDetailBean.getVideos().size() != 0) {
            activity.videoList.clear();
            activity.videoList.addAll(videoDetailBean.getVideos());
            activity.videoListAdapter.notifyDataSetChanged();
        }

        // A course without an exercise has no exercise id.
        activity.exerciseId = videoDetailBean.getExercise() == null ? null : videoDetailBean.getExercise().getId();
        // Null q_num or doX counts as 0, and non-numeric text throws NumberFormatException.
        // Without an exercise, both counts keep their previous values.
        if (activity.exerciseId != null){
            if (videoDetailBean.getExercise().getQ_num() != null) {
                activity.exerciseQuestionNum = Integer.parseInt(videoDetailBean.getExercise().getQ_num());
            }else {
                activity.exerciseQuestionNum = 0;
            }

            if (videoDetailBean.getExercise().getDoX() != null){
                activity.exerciseDoneNum = Integer.parseInt(videoDetailBean.getExercise().getDoX());
            }else {
                activity.exerciseDoneNum = 0;
            }
        }

        // Before the last video, the next one is selected and switched to, e.g. index 1 of 4 moves
        // to 2. At the last index it wraps to 0 with a toast, e.g. index 3 of 4. An index past the
        // end matches neither branch.
        if (autoPlayNext) {
            if (activity.currentIndex < activity.videoList.size() - 1) {
                activity.videoListAdapter.setSelectionId(activity.currentIndex + 1);
                activity.switchVideo(activity.currentIndex + 1, true);
            } else if (activity.currentIndex == activity.videoList.size() - 1) {
                // this is indicate the last video is played.
                activity.videoListAdapter.setSelectionId(0);
                activity.switchVideo(0, true);
                Toast.makeText(activity.context, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
            }
        }
        // Loading is hidden only after any switch has been started.
        activity.hideLoading();

    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
    }
}
