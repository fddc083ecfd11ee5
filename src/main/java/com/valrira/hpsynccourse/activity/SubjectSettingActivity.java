/*
 * Lets the user toggle seven subject views and leaves the submission to
 * SubjectSettingSubmitListener. That listener reaches the views and the request through the static
 * accessors and submitSubjects. A tap only flips a view's selected state, which its selectable
 * text color shows. Nothing in this class builds selectedSubjects, so it must be filled before
 * submitSubjects runs. On success the screen closes; on error the message is shown and the submit
 * button is restored.
 */
package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.SubjectSettingSubmitListener;
import retrofit2.Call;

/** The subjects the user follows: a tap selects or deselects a subject, the submit button sends the selection. */
public class SubjectSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as it stands by submitSubjects; no method of this class writes it.
     */
    public String selectedSubjects;
    public View subject1View, subject2View, subject3View, subject4View, subject5View, subject7View, subject9View;
    public TextView submitView;

    public static View getSubject1View(SubjectSettingActivity a) {
        return a.subject1View;
    }

    public static View getSubject2View(SubjectSettingActivity a) {
        return a.subject2View;
    }

    public static View getSubject3View(SubjectSettingActivity a) {
        return a.subject3View;
    }

    public static View getSubject4View(SubjectSettingActivity a) {
        return a.subject4View;
    }

    public static View getSubject5View(SubjectSettingActivity a) {
        return a.subject5View;
    }

    public static View getSubject7View(SubjectSettingActivity a) {
        return a.subject7View;
    }

    public static View getSubject9View(SubjectSettingActivity a) {
        return a.subject9View;
    }

    public static TextView getSubmitView(SubjectSettingActivity a) {
        return a.submitView;
    }

    public static void submitSubjects(SubjectSettingActivity a) {
        // Enqueued, not run in place: the call returns at once, and one of the callbacks below
        // runs later with the same activity a.
        a.mAPIService.postSubjects(a.selectedSubjects).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(a, "修改成功", Toast.LENGTH_SHORT).show();
                a.finish();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(a, msg, Toast.LENGTH_SHORT).show();
                // Resets the label and clickability so the user can submit again; on success this
                // is not needed because the screen finishes.
                a.submitView.setText("提交");
                a.submitView.setClickable(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_setting;
    }

    @Override
    public void initViews() {
        subject1View = findViewById(R.id.tv_subject_1);
        subject2View = findViewById(R.id.tv_subject_2);
        subject3View = findViewById(R.id.tv_subject_3);
        subject4View = findViewById(R.id.tv_subject_4);
        subject5View = findViewById(R.id.tv_subject_5);
        subject7View = findViewById(R.id.tv_subject_7);
        subject9View = findViewById(R.id.tv_subject_9);
        submitView = findViewById(R.id.tv_submit);
    }

    @Override
    public void initListeners() {
        // Each view is cast to TextView, so every subject id must name a TextView in the layout.
        // The color state list changes the text color with the selected state that onClick flips.
        for (View v : new View[]{subject1View, subject2View, subject3View, subject4View, subject5View, subject7View, subject9View}) {
            ((TextView) v).setTextColor(getResources().getColorStateList(R.color.text_selectable));
            v.setOnClickListener(this);
        }
        submitView.setOnClickListener(new SubjectSettingSubmitListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only a toggle, so tapping twice deselects; the state lives in the views, not in
        // selectedSubjects.
        v.setSelected(!v.isSelected());
    }
}
