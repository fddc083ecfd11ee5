/*
 * Applies a version picked in the version popup. It stores the new index and id, highlights the
 * row and closes the popup, then rebuilds the grade names from that version's grades and clears
 * the grade choice. Finally it either raises the grade popup flag and checks cbGrade, or loads
 * course data at once.
 */
package app.listeners;

import android.support.v7.widget.RecyclerView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.CourseCenterActivity;
import com.icy.libhttp.model.ChapterData;

import recycler.OnRecyclerItemClickListener;

/**
 * 选项点击事件
 */
public class CourseCenterSelectListener extends OnRecyclerItemClickListener {
	public final CourseCenterActivity activity;

	public CourseCenterSelectListener(CourseCenterActivity activity, RecyclerView recyclerView) {
		super(recyclerView);
		this.activity = activity;
	}

	@Override
	public void onItemClick(RecyclerView.ViewHolder vh) {
		// The adapter position becomes the version index. The id, highlight, bean and label below
		// all use that same index, so versionIds, versionList and versionNames must stay in the
		// same order.
		CourseCenterActivity.setSelectedVersionIndex(activity, vh.getAdapterPosition());
		CourseCenterActivity.setVersionId(activity, CourseCenterActivity.getVersionIds(activity).get(CourseCenterActivity.getSelectedVersionIndex(activity)));
		CourseCenterActivity.getVersionAdapter(activity).setSelectedPosition(CourseCenterActivity.getSelectedVersionIndex(activity));
		CourseCenterActivity.getVersionPopup(activity).dismiss();
		ChapterData.VersionsBean curVersionsBean = CourseCenterActivity.getVersionList(activity).get(CourseCenterActivity.getSelectedVersionIndex(activity));
		CourseCenterActivity.setGradeList(activity, curVersionsBean.getGrades());
		//更新年级信息
		CourseCenterActivity.getGradeNames(activity).clear();
		// gradeNames is cleared and refilled in place in the new version's grade order, then
		// handed to the grade adapter.
		for (ChapterData.VersionsBean.GradesBean gradesBean : CourseCenterActivity.getGradeList(activity)) {
			CourseCenterActivity.getGradeNames(activity).add(gradesBean.getName());
		}
		CourseCenterActivity.getGradeAdapter(activity).setItems(CourseCenterActivity.getGradeNames(activity));
		// The value -1 marks that no grade is chosen. Index, id and highlight are all reset
		// because the old grade came from the previous version.
		CourseCenterActivity.setSelectedGradeIndex(activity, -1);
		CourseCenterActivity.setSelectedGradeId(activity, -1);
		CourseCenterActivity.getGradeAdapter(activity).setSelectedPosition(-1);
		activity.tvGrade.setText("年级 " + activity.getResources().getString(R.string.arrow_grade));
		activity.tvVersion.setText(CourseCenterActivity.getVersionNames(activity).get(CourseCenterActivity.getSelectedVersionIndex(activity)) + " " + activity.getResources().getString(R.string.arrow_version));
		// When lastGradeIndex is not -1, the flag is set and cbGrade is checked instead of loading
		// data. loadCourseData runs here only when it is -1.
		if (CourseCenterActivity.getLastGradeIndex(activity) != -1) {
			CourseCenterActivity.setShowGradePopup(activity, true);
			activity.cbGrade.setChecked(true);
		} else {
			activity.loadCourseData();
		}
	}

	/**
	 * Long presses on a version row do nothing.
	 */
	@Override
	public void onItemLongClick(RecyclerView.ViewHolder vh) {

	}
}
