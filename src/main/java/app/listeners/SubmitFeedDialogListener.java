package app.listeners;

import android.app.AlertDialog;

import com.valrira.hpsynccourse.activity.SubmitFeedActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import feedback.FeedSubmitCallback;

public class SubmitFeedDialogListener implements MyDailogBuilder.DialogButtonListener {

    public final SubmitFeedActivity activity;
    public final FeedSubmitCallback listener;

    public SubmitFeedDialogListener(SubmitFeedActivity activity, FeedSubmitCallback listener) {

        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(AlertDialog dlg) {
        listener.onConfirm();
        dlg.dismiss();
    }
}
