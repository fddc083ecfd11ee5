package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.VipRechargeActivity;

/**
 * 选项点击事件
 */
public class VipTabClickListener implements View.OnClickListener {
    public final VipRechargeActivity activity;

    public VipTabClickListener(VipRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //改变背景
        VipRechargeActivity.getFirstOptionView(activity).setBackgroundResource(2131492898);
        VipRechargeActivity.getSecondOptionView(activity).setBackgroundResource(2131492896);
        VipRechargeActivity.getThirdOptionView(activity).setBackgroundResource(2131492897);
        VipRechargeActivity.getArrowView(activity).setBackgroundResource(2131230958);
        // Sets fixed backgrounds on all three options and the arrow, then records option 2 as
        // selected. Repeated clicks change nothing further.
        VipRechargeActivity.setSelectedOption(activity, 2);
    }
}
