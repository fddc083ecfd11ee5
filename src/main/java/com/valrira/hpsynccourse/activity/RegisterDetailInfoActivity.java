/*
 * Collects the second registration step: a typed name, a grade picked from one popup list, and a
 * subject and module picked from a second popup, all sent in one request. The grades come from a
 * string resource. The subjects come from the server through SubjectAndModuleCallback, which fills
 * subjectAdapter. Listener classes record choices through the static setters, and the enter click
 * reads the values back from this activity's private fields.
 */
package com.valrira.hpsynccourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.icy.libhttp.model.SubjectAndModuleBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.RvGradePopAdapter;
import com.valrira.hpsynccourse.adapter.RvModulePopAdapter;
import com.valrira.hpsynccourse.adapter.RvSubjectPopAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.GradeItemClickListener;
import app.listeners.RegisterInfoCallback;
import app.listeners.SubjectSelectClickListener;
import bean.GradeItem;
import listeners.SubjectAndModuleCallback;
import recycler.OnRecyclerItemClickListener;

/**
 * Registration, second step: name, grade and subject (with an optional module); the enter button turns on once all are set.
 */
public class RegisterDetailInfoActivity extends BaseActivity {

    public EditText etName;
    public TextView tvGrade;
    public TextView tvSubject;
    public TextView tvEnterHost;
    public RvSubjectPopAdapter subjectAdapter;
    public RvModulePopAdapter moduleAdapter;
    /**
     * Both popups are built once in initViews and shown again on each tap.
     */
    private PopupWindow gradePopup;
    private PopupWindow subjectPopup;
    /**
     * This holds the id string of the chosen grade row and stays null until a grade is picked.
     */
    private String selectedGrade;
    /**
     * Int fields start at 0, and 0 is what is sent for a subject or module that was never chosen.
     */
    private int subjectId;
    private int moduleId;

    public static String getUserName(RegisterDetailInfoActivity activity) {
        return activity.etName.getText().toString().trim();
    }

    public static String getSelectedGrade(RegisterDetailInfoActivity activity) {
        return activity.selectedGrade;
    }

    public static void setSelectedGrade(RegisterDetailInfoActivity activity, String gradeId) {
        activity.selectedGrade = gradeId;
    }

    public static int getSubjectId(RegisterDetailInfoActivity activity) {
        return activity.subjectId;
    }

    public static void setSubjectId(RegisterDetailInfoActivity activity, int subjectId) {
        activity.subjectId = subjectId;
    }

    public static void setModuleId(RegisterDetailInfoActivity activity, int moduleId) {
        activity.moduleId = moduleId;
    }

    /**
     * Returns the adapters' own item lists, so callers see and touch the same lists the popups
     * draw.
     */
    public static List<SubjectAndModuleBean.SubjectsBean> getSubjectList(RegisterDetailInfoActivity activity) {
        return activity.subjectAdapter.items;
    }

    public static List<SubjectAndModuleBean.SubjectsBean.ModulesBean> getModuleList(RegisterDetailInfoActivity activity) {
        return activity.moduleAdapter.items;
    }

    public static PopupWindow getSubjectPopup(RegisterDetailInfoActivity activity) {
        return activity.subjectPopup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_detail_info;
    }

    @Override
    public void initViews() {
        etName = findViewById(R.id.et_name);
        tvGrade = findViewById(R.id.tv_grade);
        tvSubject = findViewById(R.id.tv_subject);
        tvEnterHost = findViewById(R.id.tv_enter_host);
        List<GradeItem> grades = new ArrayList<>();
        // Rows are "id|name"; a section title has an empty id.
        for (String row : getResources().getStringArray(R.array.register_grades)) {
            GradeItem grade = new GradeItem();
            // The pipe is escaped because split takes a regex, where a bare | would split between
            // every character. For example, "3|Grade 3" gives id "3" and name "Grade 3". Each row
            // needs text after the pipe; otherwise index 1 does not exist.
            grade.id = row.split("\\|")[0];
            grade.name = row.split("\\|")[1];
            grades.add(grade);
        }
        // The grade list is a RecyclerView created in code, and the popup wraps it directly
        // without an inflated layout.
        RecyclerView rvGrade = new RecyclerView(this);
        rvGrade.setLayoutManager(new LinearLayoutManager(this));
        RvGradePopAdapter gradeAdapter = new RvGradePopAdapter(grades);
        rvGrade.setAdapter(gradeAdapter);
        // GradeItemClickListener receives the activity, the view, the items and the adapter, so it
        // can turn a touch into a grade choice.
        rvGrade.addOnItemTouchListener(new GradeItemClickListener(this, rvGrade, grades, gradeAdapter));
        // The last argument makes the popup focusable, so it takes touch and key focus while
        // shown.
        gradePopup = new PopupWindow(rvGrade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        View subjectView = View.inflate(this, R.layout.pop_subject_module, null);
        final RecyclerView rvSubject = subjectView.findViewById(R.id.rv_subject);
        RecyclerView rvModule = subjectView.findViewById(R.id.rv_module);
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvModule.setLayoutManager(new LinearLayoutManager(this));
        // The subject list starts empty and is filled when the server reply arrives.
        subjectAdapter = new RvSubjectPopAdapter(new ArrayList<>());
        moduleAdapter = new RvModulePopAdapter();
        rvSubject.setAdapter(subjectAdapter);
        rvModule.setAdapter(moduleAdapter);
        rvSubject.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSubject) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A tap marks the subject and swaps in that subject's modules. No subject id is
                // stored here; the confirm listener, which gets both adapters, does that.
                int position = vh.getAdapterPosition();
                subjectAdapter.setSelectedPosition(position);
                moduleAdapter.refreshData(subjectAdapter.items.get(position).getModules());
            }
        });
        subjectView.findViewById(R.id.tv_subject_confirm).setOnClickListener(new SubjectSelectClickListener(this, subjectAdapter, moduleAdapter));
        subjectPopup = new PopupWindow(subjectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    @Override
    public void initListeners() {
        // showAsDropDown anchors each popup under the view that opened it.
        tvGrade.setOnClickListener(v -> gradePopup.showAsDropDown(tvGrade));
        tvSubject.setOnClickListener(v -> subjectPopup.showAsDropDown(tvSubject));
        // The fields are sent as they stand: a null grade and zero ids if nothing was picked.
        // RegisterInfoCallback handles the reply.
        tvEnterHost.setOnClickListener(v -> mAPIService.submitRegisterInfo(getUserName(this), selectedGrade, subjectId, moduleId)
                .enqueue(new RegisterInfoCallback(this)));
    }

    @Override
    public void initData() {
        mAPIService.getSubjectAndModule().enqueue(new SubjectAndModuleCallback(this));
    }
}
