package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.AdsActivity;
import com.valrira.hpsynccourse.activity.AdsActivity_ViewBinding;

/**
 * Forwards clicks from the generated binding to AdsActivity.onClick, which takes no view argument.
 */
public class AdsClickListener extends H.b_2 {

    public final AdsActivity_ViewBinding binding;
    public final AdsActivity activity;

    public AdsClickListener(AdsActivity_ViewBinding binding, AdsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onClick();
    }
}
