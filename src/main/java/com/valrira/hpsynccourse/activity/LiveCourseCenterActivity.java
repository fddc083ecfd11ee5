/*
 * Builds a screen that lists live courses. initViews attaches an initially empty string adapter to
 * the list view. initData requests the courses and passes the reply to LiveCourseSorter together
 * with this activity. The course beans live in videoList, which the static getter exposes, while
 * liveAdapter holds only display strings.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.icy.libhttp.model.LiveCourseBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.LiveCourseCenterCloseListener;
import app.listeners.LiveCourseSorter;

/**
 * The live courses, earliest start first.
 */
public class LiveCourseCenterActivity extends BaseActivity {

    public TextView tvClose;
    public ListView lvLive;
    public ArrayAdapter<String> liveAdapter;
    /**
     * Final and never replaced, so a reference obtained from getVideoList stays the same list for
     * the activity's whole life.
     */
    private final List<LiveCourseBean> videoList = new ArrayList<>();

    public static List<LiveCourseBean> getVideoList(LiveCourseCenterActivity activity) {
        return activity.videoList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_course_center;
    }

    @Override
    public void initViews() {
        tvClose = findViewById(R.id.tv_close);
        lvLive = findViewById(R.id.lv_live);
        // No backing list is passed, so the adapter keeps its own empty list and rows appear only
        // through its add methods.
        liveAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvLive.setAdapter(liveAdapter);
    }

    @Override
    public void initListeners() {
        tvClose.setOnClickListener(new LiveCourseCenterCloseListener(this));
    }

    @Override
    public void initData() {
        mAPIService.getLiveCourses().enqueue(new LiveCourseSorter(this));
    }
}
