/*
 * Shows an about dialog that spans the screen width at the bottom and is stored on the activity,
 * so later clicks reuse it. The dialog's close and open text views each get a listener built with
 * this object rather than with the activity.
 */
package app.listeners;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.activity.AboutCJKTActivity;
import com.valrira.hpsynccourse.util.dialogUtils.MyDailogBuilder;

/**
 * 显示关于对话框
 */
public class AboutDialogClickListener implements View.OnClickListener {
	/**
	 * The activity supplies the inflation context and holds the stored dialog through its static
	 * getter and setter.
	 */
	public final AboutCJKTActivity activity;

	public AboutDialogClickListener(AboutCJKTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//设置dialog
		View dialogView = LayoutInflater.from(activity.context).inflate(R.layout.dialog_about, null, false);
		// The first click builds and stores the dialog; every click shows the stored one.
		if (AboutCJKTActivity.getAboutDialog(activity) == null) {
			TextView tvCloseAboutDidi = dialogView.findViewById(R.id.tv_close_about_didi);
			TextView tvOpenAboutDidi = dialogView.findViewById(R.id.tv_open_about_didi);
			// The inner listeners are attached only while the dialog is first built, because later
			// clicks show the stored dialog without rebuilding its views.
			tvCloseAboutDidi.setOnClickListener(new AboutDialogCloseClickListener(this));
			tvOpenAboutDidi.setOnClickListener(new AboutDialogOpenClickListener(this));
			MyDailogBuilder myDailogBuilder = new MyDailogBuilder(activity.context);
			myDailogBuilder.setContentView(dialogView, true);
			// A width scale of 1.0 with bottom gravity lays the dialog across the full width at
			// the foot of the screen.
			myDailogBuilder.setWidthScale(1.0f);
			myDailogBuilder.setGravity(Gravity.BOTTOM);
			myDailogBuilder.setDefaultStyle();
			AboutCJKTActivity.setAboutDialog(activity, myDailogBuilder.create());
		}
		// The getter is called again instead of keeping a local, because on the first click the
		// dialog exists only after the setter above stores it.
		AboutCJKTActivity.getAboutDialog(activity).show();
	}
}
