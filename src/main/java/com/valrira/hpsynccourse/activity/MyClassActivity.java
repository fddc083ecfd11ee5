package com.valrira.hpsynccourse.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.ClassJoinCallback;
import app.listeners.ClassJoinClickListener;
import app.listeners.MyClassTabClickListener;

/**
 * 我的班级: tab 0 shows the joined class, tab 1 joins one with the user's name and the class code
 * (the class is the int extra "class_id", 0 for whichever class the code names).
 */
public class MyClassActivity extends BaseActivity {

    public ViewGroup llTabs;
    public View[] pages;
    public TextView tvMyClass;
    public AlertDialog joinDialog;
    public int classId;

    public static void switchTab(MyClassActivity activity, int index) {
        for (int i = 0; i < activity.pages.length; i++) {
            activity.llTabs.getChildAt(i).setSelected(i == index);
            activity.pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    public static void submitClassInfo(MyClassActivity activity, int classId, String name, String code) {
        activity.mAPIService.joinClass(classId, name, code).enqueue(new ClassJoinCallback(activity));
    }

    public void showJoinDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_join_class, null);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new ClassJoinClickListener(this,
                (EditText) view.findViewById(R.id.et_name), (EditText) view.findViewById(R.id.et_code), classId));
        joinDialog = new AlertDialog.Builder(this).setTitle("加入班级").setView(view).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    public void initViews() {
        llTabs = (ViewGroup) findViewById(R.id.ll_tabs);
        tvMyClass = (TextView) findViewById(R.id.tv_my_class);
        pages = new View[]{tvMyClass, findViewById(R.id.tv_join)};
        classId = getIntent().getIntExtra("class_id", 0);
        switchTab(this, 0);
    }

    @Override
    public void initListeners() {
        llTabs.getChildAt(0).setOnClickListener(v -> switchTab(this, 0));
        llTabs.getChildAt(1).setOnClickListener(new MyClassTabClickListener(this));
        pages[1].setOnClickListener(v -> showJoinDialog());
    }

    @Override
    public void initData() {
    }
}
