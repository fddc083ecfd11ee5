/*
 * Reads the checked radio button of rgIdentity, shows a loading message and sends the button's
 * label text as the identity. RegisterIdentityCallback receives this handler to deal with the
 * reply.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;

import com.valrira.hpsynccourse.activity.RegisterIdentityInfoActivity;

/**
 * The submit button: sends the checked identity ("" when none is) and hands the reply to RegisterIdentityCallback.
 */
public class IdentitySubmitHandler implements View.OnClickListener {

    public final RegisterIdentityInfoActivity activity;

    public IdentitySubmitHandler(RegisterIdentityInfoActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // With nothing checked, the id is -1, for which findViewById finds no view and returns
        // null.
        RadioButton checked = activity.findViewById(activity.rgIdentity.getCheckedRadioButtonId());
        activity.showLoading("正在提交");
        activity.mAPIService.submitIdentity(checked == null ? "" : checked.getText().toString())
                .enqueue(new RegisterIdentityCallback(this));
    }
}
