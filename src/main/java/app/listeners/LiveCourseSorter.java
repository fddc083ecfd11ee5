/*
 * Handles the live-course reply. The courses are appended to the activity's list, the list indexes
 * are sorted with LiveTimeComparator, built around this handler, and each title is added to
 * liveAdapter in that order. Sorting indexes leaves the stored list in arrival order.
 */
package app.listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.LiveCourseBean;
import com.valrira.hpsynccourse.activity.LiveCourseCenterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * The live courses' reply: keeps them and lists their titles in the order of LiveTimeComparator.
 */
public class LiveCourseSorter extends HttpCallback<BaseResponse<List<LiveCourseBean>>> {

    public final LiveCourseCenterActivity activity;

    public LiveCourseSorter(LiveCourseCenterActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<List<LiveCourseBean>>> call, BaseResponse<List<LiveCourseBean>> response) {
        // Every index of the whole list is sorted and added, including courses kept from earlier
        // replies.
        List<LiveCourseBean> videos = LiveCourseCenterActivity.getVideoList(activity);
        videos.addAll(response.getData());
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new LiveTimeComparator(this));
        // For example, indexes 0, 1, 2 sorted to 2, 0, 1 add the third course's title first.
        for (int i : order) {
            activity.liveAdapter.add(videos.get(i).getTitle());
        }
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
