/*
 * Dismisses the web page screen's dialog on click, fetching the dialog from the activity each time
 * rather than holding it.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.WebDisActivity;

public class WebDisDismissListener implements View.OnClickListener {

    public final WebDisActivity activity;

    public WebDisDismissListener(WebDisActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        WebDisActivity.getDialog(activity).dismiss();
    }
}
