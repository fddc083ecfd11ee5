package com.valrira.hpsynccourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.ChapterData;
import com.icy.libhttp.model.CourseBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.RvTextAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CourseCenterSelectListener;
import recycler.OnRecyclerItemClickListener;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/** The courses of the textbook version and grade chosen in popups. */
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
    private ArrayAdapter<CourseBean> courseAdapter;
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
        lvCourse.setAdapter(courseAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        RecyclerView versionRv = popupList(versionAdapter = new RvTextAdapter(this, versionNames));
        versionRv.addOnItemTouchListener(new CourseCenterSelectListener(this, versionRv));
        versionPopup = new PopupWindow(versionRv, MATCH_PARENT, WRAP_CONTENT, true);
        RecyclerView gradeRv = popupList(gradeAdapter = new RvTextAdapter(this, new ArrayList<>()));
        gradeRv.addOnItemTouchListener(new OnRecyclerItemClickListener(gradeRv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                selectGrade(vh.getAdapterPosition());
            }
        });
        gradePopup = new PopupWindow(gradeRv, MATCH_PARENT, WRAP_CONTENT, true);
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
            }
        });
        gradePopup.setOnDismissListener(() -> cbGrade.setChecked(false));
    }

    @Override
    public void initData() {
        loadCourseData();
    }

    public void selectGrade(int position) {
        selectedGradeIndex = lastGradeIndex = position;
        selectedGradeId = gradeList.get(position).getId();
        gradeAdapter.setSelectedPosition(position);
        tvGrade.setText(gradeNames.get(position) + " " + getString(R.string.arrow_grade));
        gradePopup.dismiss();
        loadCourseData();
    }

    /** Loads the courses of the chosen version and grade (-1: any), and the versions the first time. */
    public void loadCourseData() {
        mAPIService.getCourseCenter(versionId, selectedGradeId).enqueue(new DataCallback<ChapterData>(this, data -> {
            if (versionList.isEmpty()) {
                for (ChapterData.VersionsBean version : data.getVersions()) {
                    versionIds.add(version.getId());
                    versionList.add(version);
                    versionNames.add(version.getName());
                }
                versionAdapter.notifyDataSetChanged();
            }
            courseAdapter.clear();
            courseAdapter.addAll(data.getCourses());
        }));
    }
}
