/*
 * Fills the subject picker of the registration detail screen. On success the returned subjects are
 * added to the adapter's items and the adapter redraws; on error the server message is toasted.
 */
package listeners;

import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.SubjectAndModuleBean;
import com.valrira.hpsynccourse.activity.RegisterDetailInfoActivity;

import retrofit2.Call;

/**
 * 学科与模块：填入学科弹窗的学科列表。
 */
public class SubjectAndModuleCallback extends HttpCallback<BaseResponse<SubjectAndModuleBean>> {

    public final RegisterDetailInfoActivity activity;

    public SubjectAndModuleCallback(RegisterDetailInfoActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(Call<BaseResponse<SubjectAndModuleBean>> call, BaseResponse<SubjectAndModuleBean> response) {
        // Appends to whatever items the adapter already holds; nothing is cleared first.
        activity.subjectAdapter.items.addAll(response.getData().getSubjects());
        activity.subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
