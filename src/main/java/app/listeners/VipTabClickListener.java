/*
 * Marks the second of three VIP recharge options as chosen. Its background switches to the
 * selected image, the outer two get their plain left and right images, and the arrow gets its
 * icon.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.R;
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
        VipRechargeActivity.getFirstOptionView(activity).setBackgroundResource(R.mipmap.bg_vip_option_left);
        VipRechargeActivity.getSecondOptionView(activity).setBackgroundResource(R.mipmap.bg_vip_option_selected);
        VipRechargeActivity.getThirdOptionView(activity).setBackgroundResource(R.mipmap.bg_vip_option_right);
        VipRechargeActivity.getArrowView(activity).setBackgroundResource(R.drawable.ic_vip_arrow);
        // The stored value 2 matches the second view, which received the selected background
        // above, so both must change together.
        VipRechargeActivity.setSelectedOption(activity, 2);
    }
}
