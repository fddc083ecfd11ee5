package listeners;

import android.app.AlertDialog;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import feedback.FeedSubmitCallback;

/**
 * 存储权限说明框的“开启”：继续申请权限。
 */
public class FeedSubmitOkListener implements MyDailogBuilder.DialogButtonListener {

    public final VideoDetailActivity activity;
    public final FeedSubmitCallback request;

    public FeedSubmitOkListener(VideoDetailActivity a, FeedSubmitCallback request) {
        activity = a;
        this.request = request;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        request.onConfirm();
        dialog.dismiss();
    }
}
