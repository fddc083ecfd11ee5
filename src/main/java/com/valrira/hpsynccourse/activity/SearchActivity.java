/*
 * Sends the typed text to the course search and lists the matches by title. SearchCallback refills
 * courseList in place and notifies resultAdapter, which shows each CourseItem through its
 * toString. SearchResultItemClickListener gets this activity and can read the tapped course
 * through getCourseList.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.SearchResultItemClickListener;
import retrofit2.Call;

/**
 * 课程搜索：列出标题含输入文字的课程，点击进入视频详情
 */
public class SearchActivity extends BaseActivity {

    /** 一条搜索结果 */
    public static class CourseItem {
        public int cid;
        public String title;

        /**
         * ArrayAdapter displays toString(), so this method decides each row's text.
         */
        @Override
        public String toString() {
            return title;
        }
    }

    public EditText etSearch;
    public ListView lvResult;
    public List<CourseItem> courseList = new ArrayList<>();
    public ArrayAdapter<CourseItem> resultAdapter;

    /**
     * The class is inner and non-static, so it reaches the courseList and resultAdapter of the
     * activity that created it.
     */
    public class SearchCallback extends HttpCallback<BaseResponse<List<CourseItem>>> {
        @Override
        public void onSuccess(Call<BaseResponse<List<CourseItem>>> call, BaseResponse<List<CourseItem>> response) {
            // Clearing first makes each search replace the previous results instead of adding to
            // them. The list object stays the one the adapter holds.
            courseList.clear();
            courseList.addAll(response.getData());
            resultAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, String msg) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        etSearch = findViewById(R.id.et_search);
        lvResult = findViewById(R.id.lv_search_result);
        resultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, courseList);
        lvResult.setAdapter(resultAdapter);
    }

    @Override
    public void initListeners() {
        // The text is sent as typed, without trimming, and each tap sends a new request.
        findViewById(R.id.tv_search).setOnClickListener(v -> mAPIService.searchCourse(etSearch.getText().toString()).enqueue(new SearchCallback()));
        lvResult.setOnItemClickListener(new SearchResultItemClickListener(this));
    }

    @Override
    public void initData() {
    }

    public static List<CourseItem> getCourseList(SearchActivity a) {
        return a.courseList;
    }
}
