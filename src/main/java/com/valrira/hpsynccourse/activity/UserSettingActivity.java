/*
 * Runs the personal settings screen. The permission row opens a dialog pointing the user to the
 * system app settings. The study row, bound by UserSettingActivity_ViewBinding, calls
 * onViewClicked, which fetches subjects and modules and shows them in a two-list popup under the
 * row. subjectList and moduleList reach outside code through the static accessors.
 * UserSubjectItemListener gets both adapters and the subject list view.
 */
package com.valrira.hpsynccourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.SubjectAndModuleBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.RvModulePopAdapter;
import com.valrira.hpsynccourse.adapter.RvSubjectPopAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

import java.util.List;

import app.listeners.UserSettingPermissionClickListener;
import app.listeners.UserSettingDialogListener;
import app.listeners.UserSubjectItemListener;
import retrofit2.Call;

/** 个人设置: the study row opens the subject popup, the permission row the system settings. */
public class UserSettingActivity extends BaseActivity {

    /**
     * Set by UserSettingActivity_ViewBinding, not by initViews; showSubjectPopup anchors the popup
     * to it.
     */
    public TextView tvStudy;
    public PopupWindow subjectPopup;
    public List<SubjectAndModuleBean.SubjectsBean> subjectList;
    /**
     * Not filled in this class; setModuleList lets other code replace it.
     */
    public List<SubjectAndModuleBean.SubjectsBean.ModulesBean> moduleList;

    public static List<SubjectAndModuleBean.SubjectsBean> getSubjectList(UserSettingActivity a) {
        return a.subjectList;
    }

    public static List<SubjectAndModuleBean.SubjectsBean.ModulesBean> getModuleList(UserSettingActivity a) {
        return a.moduleList;
    }

    public static void setModuleList(UserSettingActivity a, List<SubjectAndModuleBean.SubjectsBean.ModulesBean> modules) {
        a.moduleList = modules;
    }

    /**
     * Builds a new dialog on each call, with a cancel button and a settings button whose
     * UserSettingDialogListener gets this activity.
     */
    public static void onSettingItemClick(UserSettingActivity a) {
        MyDailogBuilder builder = new MyDailogBuilder(a);
        builder.setTitle("提示");
        builder.setContent("请在应用详情的权限中开启所需权限");
        builder.addCancelButton();
        builder.addButton("前往设置", new UserSettingDialogListener(a));
        builder.create();
        builder.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.tv_permission).setOnClickListener(new UserSettingPermissionClickListener(this));
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        // Each click sends a new request; the popup appears only once the subjects arrive, and on
        // error only a toast is shown.
        mAPIService.getSubjectAndModule().enqueue(new HttpCallback<BaseResponse<SubjectAndModuleBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubjectAndModuleBean>> call, BaseResponse<SubjectAndModuleBean> response) {
                // Replaces the list wholesale with the response's subjects; response.getData()
                // must not be null here.
                subjectList = response.getData().getSubjects();
                showSubjectPopup();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showSubjectPopup() {
        // Inflated with a null parent, so the root's layout params are not applied; the
        // PopupWindow size below sets width and height instead.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_subject, null);
        RecyclerView rvSubject = view.findViewById(R.id.rv_subject);
        RecyclerView rvModule = view.findViewById(R.id.rv_module);
        RvSubjectPopAdapter subjectAdapter = new RvSubjectPopAdapter(subjectList);
        // Starts with no data; only the item listener below is given it, together with the subject
        // adapter.
        RvModulePopAdapter moduleAdapter = new RvModulePopAdapter();
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvModule.setLayoutManager(new LinearLayoutManager(this));
        rvSubject.setAdapter(subjectAdapter);
        rvModule.setAdapter(moduleAdapter);
        rvSubject.addOnItemTouchListener(new UserSubjectItemListener(this, rvSubject, subjectAdapter, moduleAdapter));
        // A new popup on every call, replacing the field. The last argument makes it focusable, so
        // it takes key events such as back.
        subjectPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        subjectPopup.showAsDropDown(tvStudy);
    }
}
