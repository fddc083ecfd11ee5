/*
 * Forwards debounced clicks to the ads activity's no-argument onClick, so the clicked view is
 * dropped; only the activity is read when a click arrives.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.valrira.hpsynccourse.activity.AdsActivity;
import com.valrira.hpsynccourse.activity.AdsActivity_ViewBinding;

public class AdsClickListener extends DebouncingOnClickListener {

    public final AdsActivity_ViewBinding binding;
    public final AdsActivity activity;

    public AdsClickListener(AdsActivity_ViewBinding binding, AdsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick();
    }
}
