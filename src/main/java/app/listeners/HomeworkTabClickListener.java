package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.valrira.hpsynccourse.activity.OldDoHomeworkActivity;

/**
 * Selects one option text of a homework question and deselects the other four. The option value
 * set is fixed for this listener.
 */
public class HomeworkTabClickListener implements View.OnClickListener {

    public final OldDoHomeworkActivity activity;
    public final TextView selectedText;
    public final TextView firstOtherText;
    public final TextView secondOtherText;
    public final TextView thirdOtherText;
    public final TextView fourthOtherText;

    public HomeworkTabClickListener(OldDoHomeworkActivity a,TextView f1,TextView f2,TextView f3,TextView f4,TextView f5) {
        activity = a;
        selectedText = f1;
        firstOtherText = f2;
        secondOtherText = f3;
        thirdOtherText = f4;
        fourthOtherText = f5;
    }

    @Override
    public void onClick(View v) {
        // Exactly one of the five views ends up selected, whatever their previous state.
        selectedText.setSelected(true);
        firstOtherText.setSelected(false);
        secondOtherText.setSelected(false);
        thirdOtherText.setSelected(false);
        fourthOtherText.setSelected(false);
        OldDoHomeworkActivity.setSelectedOption(activity,6);
    }
}
