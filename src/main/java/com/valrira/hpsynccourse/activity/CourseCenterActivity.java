package com.valrira.hpsynccourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.ChapterData;
import com.icy.libhttp.model.CourseBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.RvTextAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CourseCenterSelectListener;
import recycler.OnRecyclerItemClickListener;
import retrofit2.Call;

/**
 * The course center: the courses of the chosen textbook version and grade, each chosen in its own popup.
 */
public class CourseCenterActivity extends BaseActivity {

    public TextView tvVersion;
    public TextView tvGrade;
    public CheckBox cbGrade;
    public ListView lvCourse;
    private final List<Integer> versionIds = new ArrayList<>();
    private final List<ChapterData.VersionsBean> versionList = new ArrayList<>();
    private final List<String> versionNames = new ArrayList<>();
    private List<ChapterData.VersionsBean.GradesBean> gradeList = new ArrayList<>();
    private final List<String> gradeNames = new ArrayList<>();
    private final List<String> courseTitles = new ArrayList<>();
    private int selectedVersionIndex = -1, versionId = -1, selectedGradeIndex = -1, selectedGradeId = -1, lastGradeIndex = -1;
    private boolean showGradePopup;
    private RvTextAdapter versionAdapter, gradeAdapter;
    private PopupWindow versionPopup, gradePopup;

    public static void setSelectedVersionIndex(CourseCenterActivity a, int index) { a.selectedVersionIndex = index; }

    public static int getSelectedVersionIndex(CourseCenterActivity a) { return a.selectedVersionIndex; }

    public static void setVersionId(CourseCenterActivity a, int id) { a.versionId = id; }

    public static List<Integer> getVersionIds(CourseCenterActivity a) { return a.versionIds; }

    public static List<ChapterData.VersionsBean> getVersionList(CourseCenterActivity a) { return a.versionList; }

    public static List<String> getVersionNames(CourseCenterActivity a) { return a.versionNames; }

    public static RvTextAdapter getVersionAdapter(CourseCenterActivity a) { return a.versionAdapter; }

    public static PopupWindow getVersionPopup(CourseCenterActivity a) { return a.versionPopup; }

    public static void setGradeList(CourseCenterActivity a, List<ChapterData.VersionsBean.GradesBean> list) { a.gradeList = list; }

    public static List<ChapterData.VersionsBean.GradesBean> getGradeList(CourseCenterActivity a) { return a.gradeList; }

    public static List<String> getGradeNames(CourseCenterActivity a) { return a.gradeNames; }

    public static RvTextAdapter getGradeAdapter(CourseCenterActivity a) { return a.gradeAdapter; }

    public static void setSelectedGradeIndex(CourseCenterActivity a, int index) { a.selectedGradeIndex = index; }

    public static void setSelectedGradeId(CourseCenterActivity a, int id) { a.selectedGradeId = id; }

    public static int getLastGradeIndex(CourseCenterActivity a) { return a.lastGradeIndex; }

    public static void setShowGradePopup(CourseCenterActivity a, boolean show) { a.showGradePopup = show; }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_center;
    }

    @Override
    public void initViews() {
        tvVersion = findViewById(R.id.tv_version);
        tvGrade = findViewById(R.id.tv_grade);
        cbGrade = findViewById(R.id.cb_grade);
        lvCourse = findViewById(R.id.lv_course);
        lvCourse.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, courseTitles));
        RecyclerView versionRv = popupList(versionAdapter = new RvTextAdapter(versionNames));
        versionRv.addOnItemTouchListener(new CourseCenterSelectListener(this, versionRv));
        versionPopup = new PopupWindow(versionRv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView gradeRv = popupList(gradeAdapter = new RvTextAdapter(gradeNames));
        gradeRv.addOnItemTouchListener(new OnRecyclerItemClickListener(gradeRv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                selectGrade(vh.getAdapterPosition());
            }
        });
        gradePopup = new PopupWindow(gradeRv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    private RecyclerView popupList(RvTextAdapter adapter) {
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void initListeners() {
        tvVersion.setOnClickListener(v -> versionPopup.showAsDropDown(tvVersion));
        cbGrade.setOnCheckedChangeListener((button, checked) -> {
            showGradePopup = checked;
            if (showGradePopup) {
                gradePopup.showAsDropDown(cbGrade);
            } else {
                gradePopup.dismiss();
            }
        });
        gradePopup.setOnDismissListener(() -> cbGrade.setChecked(false));
    }

    @Override
    public void initData() {
        loadCourseData();
    }

    /** A grade chosen in the grade popup: it is remembered, labelled and its courses are loaded. */
    public void selectGrade(int position) {
        selectedGradeIndex = lastGradeIndex = position;
        selectedGradeId = gradeList.get(position).getId();
        gradeAdapter.setSelectedPosition(position);
        tvGrade.setText(gradeNames.get(position) + " " + getString(R.string.arrow_grade));
        gradePopup.dismiss();
        loadCourseData();
    }

    /** Loads the courses of the chosen version and grade (-1: any); the first answer also brings the versions. */
    public void loadCourseData() {
        mAPIService.getCourseCenter(versionId, selectedGradeId).enqueue(new HttpCallback<BaseResponse<ChapterData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterData>> call, BaseResponse<ChapterData> response) {
                if (versionList.isEmpty()) {
                    for (ChapterData.VersionsBean version : response.getData().getVersions()) {
                        versionIds.add(version.getId());
                        versionList.add(version);
                        versionNames.add(version.getName());
                    }
                    versionAdapter.notifyDataSetChanged();
                }
                courseTitles.clear();
                for (CourseBean course : response.getData().getCourses()) {
                    courseTitles.add(course.getTitle());
                }
                ((ArrayAdapter) lvCourse.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
