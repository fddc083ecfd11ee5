/*
 * Handles the response carrying customization conditions for CustomizedPackageActivity. On success
 * it hides the loading indicator and appends the default versions to the activity's version list.
 * It stores the grade data, then copies each grade map entry into parallel name and id lists,
 * refreshing each adapter after its list changes. On error it hides loading and shows the server
 * message as a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.valrira.hpsynccourse.activity.CustomizedPackageActivity;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.CustomizedConditionBean;

import java.util.Map;
import java.util.Set;

import retrofit2.Call;

/**
 * CustomizedPackageActivity 加载定制条件的网络回调
 */
public class CustomizedPackageCallback extends HttpCallback<BaseResponse<CustomizedConditionBean>> {

    public final CustomizedPackageActivity activity;

    public CustomizedPackageCallback(CustomizedPackageActivity host) {
        activity = host;
    }

    @Override
    public void onSuccess(Call<BaseResponse<CustomizedConditionBean>> call, BaseResponse<CustomizedConditionBean> data) {
        activity.hideLoading();
        CustomizedConditionBean conditionBean = data.getData();
        // 加载版本列表
        if (conditionBean.getVersions().getDefaultVersions() != null) {
            // Versions are appended, not replacing entries already in the list; only a null
            // default-versions list is skipped.
            CustomizedPackageActivity.getVersionList(activity).addAll(conditionBean.getVersions().getDefaultVersions());
        }
        CustomizedPackageActivity.getVersionAdapter(activity).notifyDataSetChanged();
        // 加载年级列表
        CustomizedPackageActivity.setGrade(activity, conditionBean.getGrade());
        // Each entry adds its value to the names and its key, parsed as an int, to the ids at the
        // same index, following the map's iteration order. A key that is not a decimal number
        // throws NumberFormatException.
        for (Map.Entry entry : (Set<Map.Entry>) CustomizedPackageActivity.getGradeMap(activity).entrySet()) {
            CustomizedPackageActivity.getGradeNames(activity).add(entry.getValue());
            CustomizedPackageActivity.getGradeIds(activity).add(Integer.parseInt((String) entry.getKey()));
        }
        CustomizedPackageActivity.getGradeAdapter(activity).notifyDataSetChanged();

    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoading();
        Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();

    }
}
