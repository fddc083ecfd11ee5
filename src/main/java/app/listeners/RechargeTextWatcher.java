/*
 * Recomputes the recharge screen whenever the amount field changes. It resets the coupon
 * selection, stores the entered amount as the payment and shows it as the total. In self-input
 * mode the bonus text only echoes the amount as coins; otherwise an exact match in the recharge
 * options adds that option's bonus. An empty field resets the payment to zero and clears both
 * texts.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrira.hpsynccourse.activity.OnlineRechargeActivity;

import db.StringUtils;

public class RechargeTextWatcher implements TextWatcher {

    public final OnlineRechargeActivity activity;

    public RechargeTextWatcher(OnlineRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (OnlineRechargeActivity.getAddCouponProcess(activity) != null) {
            OnlineRechargeActivity.getAddCouponProcess(activity).setSelectedPosition(-1);
        }
        if (!StringUtils.isEmpty(activity.etRecharge.getText().toString())) {
            // Integer.parseInt throws NumberFormatException for text that is not a plain int, such
            // as an amount too large for int; nothing here catches it.
            OnlineRechargeActivity.setPayment(Integer.parseInt(String.valueOf(activity.etRecharge.getText())));
            activity.tvTotalmoney.setText(activity.etRecharge.getText() + "元");
            if (OnlineRechargeActivity.isUserSelfInput(activity)) {
                // Marks the first coin option equal to the payment as selected; with no match, the
                // earlier selection is left as it was.
                for (int i = 0; i < OnlineRechargeActivity.getCoinOptions().length; i++) {
                    int k = OnlineRechargeActivity.getCoinOptions()[i];
                    if (OnlineRechargeActivity.getPayment() == k) {
                        OnlineRechargeActivity.setSelectSuperOption(activity, i);
                        break;
                    }
                }
                activity.tvSupermoney.setTextSize(13);
                activity.tvSupermoney.setText(String.format("(%s吆样币)", activity.etRecharge.getText()));
            } else {
                int inputNum = Integer.parseInt(activity.etRecharge.getText().toString());
                int i = 0;
                boolean sett = false;
                int total = 0;
                int sudun = 0;
                String str = "";
                // Recharge and bonus options share an index. Example: if option 2 is 100 with a
                // bonus of 20, input 100 selects it and shows a bonus of 20 and a total of 120 at
                // size 9; an unmatched input only echoes the amount at size 13.
                for (; i < OnlineRechargeActivity.getRechargeOptions().length; i++) {
                    int k = OnlineRechargeActivity.getRechargeOptions()[i];
                    if (inputNum == k) {
                        OnlineRechargeActivity.setSelectSuperOption(activity, i);
                        sudun = OnlineRechargeActivity.getBonusOptions()[i];
                        total = (sudun + k);
                        str = "(赠%s吆样币，合计%s吆样币)";
                        sett = true;
                        break;
                    }
                }
                if (sett) {
                    activity.tvSupermoney.setTextSize(9);
                    activity.tvSupermoney.setText(String.format(str, sudun, total));
                } else {
                    activity.tvSupermoney.setTextSize(13);
                    activity.tvSupermoney.setText(String.format("(%s吆样币)", inputNum));
                }
            }
        } else {
            OnlineRechargeActivity.setPayment(0);
            activity.tvTotalmoney.setText("");
            activity.tvSupermoney.setText("");
        }
    }
}
