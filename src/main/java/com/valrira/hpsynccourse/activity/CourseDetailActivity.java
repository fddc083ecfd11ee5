package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrira.hpsynccourse.R;

/** The detail page of a course (extra "cid"). */
public class CourseDetailActivity extends Activity {

    public static void launch(Context context, String cid) {
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("cid", cid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
    }
}
