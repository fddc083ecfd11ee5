package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.RegisterDetailInfoActivity;
import com.valrira.hpsynccourse.adapter.RvModulePopAdapter;
import com.valrira.hpsynccourse.adapter.RvSubjectPopAdapter;
import com.icy.libhttp.model.SubjectAndModuleBean;

/**
 * 选项点击事件
 */
public class SubjectSelectClickListener implements View.OnClickListener {
	public final RegisterDetailInfoActivity activity;
	public final RvSubjectPopAdapter         subjectAdapter;
	public final RvModulePopAdapter          moduleAdapter;

	public SubjectSelectClickListener(RegisterDetailInfoActivity activity, RvSubjectPopAdapter subjectAdapter, RvModulePopAdapter moduleAdapter) {
		this.activity = activity;
		this.subjectAdapter = subjectAdapter;
		this.moduleAdapter = moduleAdapter;
	}

	@Override
	public void onClick(View v) {
		int subjectIndex = subjectAdapter.getSelectedPosition();
		// -1 means no subject is selected: the label returns to the grey placeholder text, and the
		// subject id and the enter button are cleared.
		if (subjectIndex != -1) {
			SubjectAndModuleBean.SubjectsBean theSubject = RegisterDetailInfoActivity.getSubjectList(activity).get(subjectIndex);
			RegisterDetailInfoActivity.setSubjectId(activity, theSubject.getId());
			activity.tvSubject.setTextColor(ContextCompat.getColor(activity.context, R.color.black));
			activity.tvSubject.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			int moduleIndex = moduleAdapter.getSelectedPosition();
			// A module is optional. Without one, the label shows only the subject name and no
			// module id is kept.
			if (moduleIndex != -1) {
				SubjectAndModuleBean.SubjectsBean.ModulesBean theModule = RegisterDetailInfoActivity.getModuleList(activity).get(moduleIndex);
				RegisterDetailInfoActivity.setModuleId(activity, theModule.getId());
				activity.tvSubject.setText(theSubject.getName() + "——" + theModule.getName());
			} else {
				RegisterDetailInfoActivity.setModuleId(activity, 0);
				activity.tvSubject.setText(theSubject.getName());
			}
		} else {
			activity.tvSubject.setTextColor(Color.parseColor("#b3b3b3"));
			activity.tvSubject.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			activity.tvSubject.setText("请选择您想学习的学科");
			RegisterDetailInfoActivity.setSubjectId(activity, 0);
			activity.tvEnterHost.setEnabled(false);
		}
		RegisterDetailInfoActivity.getSubjectPopup(activity).dismiss();
		// The enter button is enabled only when the user name, grade name and a non-zero subject id
		// are all set.
		if (!TextUtils.isEmpty(RegisterDetailInfoActivity.getUserName(activity)) && !TextUtils.isEmpty(RegisterDetailInfoActivity.getSelectedGrade(activity)) && RegisterDetailInfoActivity.getSubjectId(activity) != 0) {
			activity.tvEnterHost.setEnabled(true);
		}
	}
}
