/*
 * Asks for confirmation, then sends the trimmed text of etContent as feedback. Both dialog
 * listeners are handed this activity as its PermissionRequest: proceed sends the text, and cancel
 * does nothing. After sending, the screen closes on success and only shows the error message
 * otherwise.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import app.listeners.CancelDialogListener;
import app.listeners.SubmitFeedDialogListener;
import permissions.dispatcher.PermissionRequest;
import retrofit2.Call;

/** Feedback: sent once the confirm dialog is confirmed; cancelled, it stays unsent. */
public class SubmitFeedActivity extends BaseActivity implements View.OnClickListener, PermissionRequest {

    public EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_save;
    }

    @Override
    public void initViews() {
        etContent = findViewById(R.id.et_value);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Builds a new dialog on every tap of the save view, with no check of the text first, so
        // empty feedback can be confirmed and sent.
        MyDailogBuilder builder = new MyDailogBuilder(this);
        builder.setContent("确定提交反馈吗？");
        builder.addButton("提交", new SubmitFeedDialogListener(this, this));
        builder.setNegativeButton("取消", new CancelDialogListener(this, this));
        builder.create();
        builder.show();
    }

    @Override
    public void proceed() {
        // Trimmed, so leading and trailing spaces are not sent, and an all-blank entry goes out as
        // an empty string.
        mAPIService.postFeedback(etContent.getText().toString().trim()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // The screen stays open with the text kept, so the user can confirm again.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void cancel() {
    }
}
