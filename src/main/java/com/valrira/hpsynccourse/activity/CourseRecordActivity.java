package com.valrira.hpsynccourse.activity;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.CourseBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.OldBaseActivity;

import java.util.List;

import app.listeners.BoughtCourseAdapter;
import app.listeners.CourseRecordBackListener;
import retrofit2.Call;

/**
 * The user's courses: a bought one opens on its video screen, another on its detail page.
 */
public class CourseRecordActivity extends OldBaseActivity {

    public TextView tvBack;
    public ListView lvCourse;
    public BoughtCourseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_record;
    }

    @Override
    public void initViews() {
        tvBack = findViewById(R.id.tv_back);
        lvCourse = findViewById(R.id.lv_course);
        lvCourse.setAdapter(adapter = new BoughtCourseAdapter(this));
    }

    @Override
    public void initListeners() {
        tvBack.setOnClickListener(new CourseRecordBackListener(this));
    }

    @Override
    public void initData() {
        mAPIService.getBoughtCourses().enqueue(new HttpCallback<BaseResponse<List<CourseBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<CourseBean>>> call, BaseResponse<List<CourseBean>> response) {
                adapter.setCourses(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
