/*
 * Runs the class screen. initViews finds the tab row and selects its first child, and the second
 * tab gets MyClassTabClickListener. tv_join opens a dialog inflated from dialog_join_class, whose
 * confirm view gets ClassJoinClickListener with the name field, the code field and the intent's
 * class id. submitClassInfo sends those three values to joinClass and hands the reply to
 * ClassJoinCallback.
 */
package com.valrira.hpsynccourse.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import app.listeners.ClassJoinCallback;
import app.listeners.ClassJoinClickListener;
import app.listeners.MyClassTabClickListener;

/**
 * 我的班级: two tabs; joins the class of the int extra "class_id" (0: of the code).
 */
public class MyClassActivity extends BaseActivity {

    public ViewGroup llTabs;
    public AlertDialog joinDialog;

    public static void switchTab(MyClassActivity activity, int index) {
        for (int i = 0; i < activity.llTabs.getChildCount(); i++) {
            // Marks exactly the child at index as selected. With three tabs and index 1, children
            // 0 and 2 are deselected; an index out of range deselects every child.
            activity.llTabs.getChildAt(i).setSelected(i == index);
        }
    }

    public static void submitClassInfo(MyClassActivity activity, int classId, String name, String code) {
        activity.mAPIService.joinClass(classId, name, code).enqueue(new ClassJoinCallback(activity));
    }

    public void showJoinDialog() {
        // Inflated with no parent, so layout params on the dialog layout's root are ignored; the
        // dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.dialog_join_class, null);
        // The class id is read each time the dialog is built and is 0 when the intent has no
        // class_id.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new ClassJoinClickListener(this, view.findViewById(R.id.et_name),
                view.findViewById(R.id.et_code), getIntent().getIntExtra("class_id", 0)));
        // show() displays the dialog at once and returns it; every call builds a new dialog and
        // replaces joinDialog.
        joinDialog = new AlertDialog.Builder(this).setTitle("加入班级").setView(view).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    public void initViews() {
        llTabs = findViewById(R.id.ll_tabs);
        switchTab(this, 0);
    }

    @Override
    public void initListeners() {
        // Only child 1 gets a listener here, so tapping child 0 does nothing.
        llTabs.getChildAt(1).setOnClickListener(new MyClassTabClickListener(this));
        findViewById(R.id.tv_join).setOnClickListener(v -> showJoinDialog());
    }

    @Override
    public void initData() {
    }
}
