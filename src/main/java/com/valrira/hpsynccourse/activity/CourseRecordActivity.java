/*
 * Lists the courses the user has bought. initViews builds the adapter and attaches it to the list,
 * and initData later fills it from the bought-courses request.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.ListView;

import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.CourseBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.OldBaseActivity;

import java.util.List;

import app.listeners.BoughtCourseAdapter;
import app.listeners.CourseRecordBackListener;

/** The user's courses: a bought one opens on its video screen, another on its detail page. */
public class CourseRecordActivity extends OldBaseActivity {

    public BoughtCourseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_record;
    }

    @Override
    public void initViews() {
        ((ListView) findViewById(R.id.lv_course)).setAdapter(adapter = new BoughtCourseAdapter(this));
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tv_back).setOnClickListener(new CourseRecordBackListener(this));
    }

    @Override
    public void initData() {
        // adapter::setCourses is evaluated when this line runs, so initViews must already have set
        // adapter, or this throws a NullPointerException.
        mAPIService.getBoughtCourses().enqueue(new DataCallback<List<CourseBean>>(this, adapter::setCourses));
    }
}
