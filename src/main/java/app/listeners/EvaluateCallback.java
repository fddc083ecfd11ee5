/*
 * Handles the rating reply. On success it reads the chosen star count back from the tag the rating
 * dialog keeps on its evaluate container, closes the dialog, hides the intro's rating prompt and
 * fills the user's own result row. Errors only show a toast and leave the dialog open.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import retrofit2.Call;

/** 课程评分的回调：成功后关闭对话框，简介页显示自己的评分。 */
public class EvaluateCallback extends HttpCallback<BaseResponse> {

    public final MajiaVideoDetailActivity activity;
    public final AlertDialog dialog;

    public EvaluateCallback(MajiaVideoDetailActivity a, AlertDialog dialog) {
        activity = a;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        // The tag must hold an Integer; EvaluateConfirmClickListener checks that it is non-null
        // before sending.
        int star = (int) dialog.findViewById(R.id.ll_evaluate_container).getTag();
        dialog.dismiss();
        activity.courseIntroHolder.llEvaluateAllContainer.setVisibility(View.GONE);
        activity.courseIntroHolder.tvUserEvaluateNum.setText(star + ".0");
        // Only the first star children are set to full; for example, 3 fills children 0 to 2 and
        // leaves the rest as they were.
        for (int i = 0; i < star; i++) {
            ((ImageView) activity.courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.mipmap.ic_star_full);
        }
        activity.courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
        Toast.makeText(activity.mContext, "评价成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code, String msg) {
        Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
