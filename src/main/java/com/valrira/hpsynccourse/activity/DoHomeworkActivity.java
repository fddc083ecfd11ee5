/*
 * Shows a homework question's explanation video and lets the user report an error in the question.
 * A tap on report shows a loading dialog and posts feedback for the "qid" extra.
 * DoHomeworkSubmitCallback gets this activity and can reach that dialog through getProgressDialog.
 */
package com.valrira.hpsynccourse.activity;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseVideoActivity;

import app.listeners.DoHomeworkSubmitCallback;
import app.listeners.HomeworkBackListener;

/**
 * A homework question ("qid" extra) with its explanation video; an error in the question can be reported.
 */
public class DoHomeworkActivity extends BaseVideoActivity {

    public TextView tvReport;

    public static ProgressDialog getProgressDialog(DoHomeworkActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_homework;
    }

    @Override
    public void initViews() {
        // The base video screen's views are set up first; tvReport is looked up after.
        super.initViews();
        tvReport = findViewById(R.id.tv_report);
    }

    @Override
    public void initListeners() {
        mediaController.setonbackclickListener(new HomeworkBackListener(this));
        tvReport.setOnClickListener(v -> {
            showLoading("正在提交");
            // A missing "qid" extra sends null, and each tap sends another request.
            mAPIService.postQuestionFeedback(getIntent().getStringExtra("qid")).enqueue(new DoHomeworkSubmitCallback(this));
        });
    }

    @Override
    public void initData() {
    }
}
