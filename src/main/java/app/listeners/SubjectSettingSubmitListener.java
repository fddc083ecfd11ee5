/*
 * Builds a comma-separated string of selected subject ids on the SubjectSettingActivity. It then
 * relabels and disables the submit view and calls the activity's submitSubjects.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.SubjectSettingActivity;

public class SubjectSettingSubmitListener implements View.OnClickListener {

    public final SubjectSettingActivity activity;

    public SubjectSettingSubmitListener(SubjectSettingActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The string is rebuilt from empty on every click, so selections from an earlier click are
        // not carried over.
        activity.selectedSubjects = "";
        if (SubjectSettingActivity.getSubject1View(activity).isSelected()) {
            activity.selectedSubjects += 1 + ",";
        }
        if (SubjectSettingActivity.getSubject2View(activity).isSelected()) {
            activity.selectedSubjects += 2 + ",";
        }
        if (SubjectSettingActivity.getSubject3View(activity).isSelected()) {
            activity.selectedSubjects += 3 + ",";
        }
        if (SubjectSettingActivity.getSubject4View(activity).isSelected()) {
            activity.selectedSubjects += 4 + ",";
        }
        if (SubjectSettingActivity.getSubject5View(activity).isSelected()) {
            activity.selectedSubjects += 5 + ",";
        }
        // No view is checked for ids 6 or 8, so the string can only contain 1 to 5, 7 and 9, in
        // ascending order.
        if (SubjectSettingActivity.getSubject7View(activity).isSelected()) {
            activity.selectedSubjects += 7 + ",";
        }
        if (SubjectSettingActivity.getSubject9View(activity).isSelected()) {
            activity.selectedSubjects += 9 + ",";
        }
        // Drops the trailing comma, so "1,3,7," becomes "1,3,7". With nothing selected the string
        // stays empty, and it is still submitted.
        if (activity.selectedSubjects.endsWith(",")) {
            activity.selectedSubjects = activity.selectedSubjects.substring(0, activity.selectedSubjects.length() - 1);
        }
        SubjectSettingActivity.getSubmitView(activity).setText("提交中…");
        // The button is made unclickable before submitting, so a repeated tap does not start a
        // second submission.
        SubjectSettingActivity.getSubmitView(activity).setClickable(false);
        SubjectSettingActivity.submitSubjects(activity);
    }
}
