/*
 * On click, prepares the CriditsDetailActivity popup through initPopup first, so getPopupWindow
 * returns the prepared window. It is then shown at the top of the activity's root view with no
 * horizontal shift and a 69 dp vertical offset.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.valrira.hpsynccourse.activity.CriditsDetailActivity;
import com.valrira.hpsynccourse.base.OldBaseActivity;

/**
 * CriditsDetailActivity 的点击监听器：初始化弹窗并在顶部显示。
 */
public class CreditsPopupClickListener implements View.OnClickListener {

    public final CriditsDetailActivity activity;

    public CreditsPopupClickListener(CriditsDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        CriditsDetailActivity.initPopup(activity);
        int xOff = 0;
        // The offset is converted from dp to pixels so it scales with screen density, e.g. about
        // 207 px at density 3.0.
        int pxY = OldBaseActivity.dpToPx(activity, 69.0F);
        CriditsDetailActivity.getPopupWindow(activity).showAtLocation(
                CriditsDetailActivity.getRootView(activity), Gravity.TOP, xOff, pxY);
    }
}
