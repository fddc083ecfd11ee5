/*
 * Applies the sort dialog by reloading goods with the activity's stored category, sort type and
 * price range, then closes the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.valrira.hpsynccourse.activity.CriditsStoreSortActivity;

public class SortConfirmClickListener implements View.OnClickListener {
	public final CriditsStoreSortActivity activity;
	public final AlertDialog dialog;

	public SortConfirmClickListener(CriditsStoreSortActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Category, sort type and the low and high prices are read from the activity at click
		// time, so changes made while the dialog was open take effect.
		CriditsStoreSortActivity.loadGoods(activity, false, CriditsStoreSortActivity.getCategory(activity), CriditsStoreSortActivity.getSortType(activity), true, 0, CriditsStoreSortActivity.getLowPrice(activity), CriditsStoreSortActivity.getHighPrice(activity));
		dialog.dismiss();
	}
}
