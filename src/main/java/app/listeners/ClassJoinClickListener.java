/*
 * Checks the entered name and code and, when both pass, submits them together with the fixed class
 * id given at construction.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.valrira.hpsynccourse.activity.MyClassActivity;

import utils.AccountManager;

public class ClassJoinClickListener implements View.OnClickListener {
	public final MyClassActivity activity;
	public final EditText nameInput;
	public final EditText codeInput;
	public final int classId;

	public ClassJoinClickListener(MyClassActivity activity, EditText nameInput, EditText codeInput, int classId) {
		this.activity = activity;
		this.nameInput = nameInput;
		this.codeInput = codeInput;
		this.classId = classId;
	}

	@Override
	public void onClick(View v) {
		AccountManager am = AccountManager.getInstance();
		// The && short-circuits, so checkCode runs only after checkName passes, and nothing is
		// submitted if either check returns false.
		if (am.checkName(nameInput.getText().toString(), activity) && am.checkCode(codeInput.getText().toString(), activity)) {
			MyClassActivity.submitClassInfo(activity, classId, nameInput.getText().toString(), codeInput.getText().toString());
		}
	}
}
