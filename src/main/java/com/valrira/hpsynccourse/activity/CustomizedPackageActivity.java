/*
 * Shows the textbook versions and grades that a customized package can be built from. initViews
 * wraps versionList and gradeNames in adapters on two lists. initData shows a loading dialog and
 * sends the request, and CustomizedPackageCallback can reach the lists and adapters through the
 * static getters. gradeIds and gradeMap are reached only through their getters and setGrade.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.listeners.CustomizedPackageCallback;

/**
 * Customizing a package: the textbook versions and the grades to choose from.
 */
public class CustomizedPackageActivity extends BaseActivity {

    public List<String> versionList = new ArrayList<>();
    /**
     * Holds Object rather than String, and the adapter displays each entry by its toString.
     */
    public List<Object> gradeNames = new ArrayList<>();
    public List<Integer> gradeIds = new ArrayList<>();
    /**
     * Raw type: setGrade takes a Map<String, String>, but getGradeMap returns it untyped, so
     * readers must cast its entries.
     */
    public Map gradeMap;
    public ArrayAdapter<String> versionAdapter;
    public ArrayAdapter<Object> gradeAdapter;

    public static List<String> getVersionList(CustomizedPackageActivity activity) {
        return activity.versionList;
    }

    public static ArrayAdapter<String> getVersionAdapter(CustomizedPackageActivity activity) {
        return activity.versionAdapter;
    }

    public static void setGrade(CustomizedPackageActivity activity, Map<String, String> grade) {
        activity.gradeMap = grade;
    }

    public static Map getGradeMap(CustomizedPackageActivity activity) {
        return activity.gradeMap;
    }

    public static List<Object> getGradeNames(CustomizedPackageActivity activity) {
        return activity.gradeNames;
    }

    public static List<Integer> getGradeIds(CustomizedPackageActivity activity) {
        return activity.gradeIds;
    }

    public static ArrayAdapter<Object> getGradeAdapter(CustomizedPackageActivity activity) {
        return activity.gradeAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customized_package;
    }

    @Override
    public void initViews() {
        // Both adapters wrap the lists directly, so entries added to the lists appear after
        // notifyDataSetChanged on the matching adapter.
        versionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, versionList);
        gradeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, gradeNames);
        ((ListView) findViewById(R.id.lv_version)).setAdapter(versionAdapter);
        ((ListView) findViewById(R.id.lv_grade)).setAdapter(gradeAdapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // Nothing in this class dismisses this loading dialog.
        showLoading("正在加载...");
        mAPIService.getCustomizedCondition().enqueue(new CustomizedPackageCallback(this));
    }
}
