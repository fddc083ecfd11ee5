/*
 * Opens QuestionBankSActivity for the tapped question bank, passing the bank's id as the int extra
 * "subject".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valrira.hpsynccourse.activity.QuestionBankSActivity;
import com.valrira.hpsynccourse.activity.QuestionStoreActivity;

/**
 * @description 点击单个题库事件
 */
public class QuestionStoreItemClickListener implements AdapterView.OnItemClickListener {
	public final QuestionStoreActivity activity;

	public QuestionStoreItemClickListener(QuestionStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The clicked position indexes questionBankList directly, so the list must hold the banks
		// in the same order as the rows shown.
		int subjectId = activity.questionBankList.get(position).getId();
		Intent i = new Intent(activity.context, QuestionBankSActivity.class);
		i.putExtra("subject", subjectId);
		activity.startActivity(i);
	}
}
