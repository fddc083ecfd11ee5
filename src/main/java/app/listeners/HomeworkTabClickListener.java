/*
 * Handles one option in a group of five TextViews. On click it marks its own view selected, clears
 * the other four, and stores option value 6 on the OldDoHomeworkActivity through a static setter.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.valrira.hpsynccourse.activity.OldDoHomeworkActivity;

public class HomeworkTabClickListener implements View.OnClickListener {

    public final OldDoHomeworkActivity activity;
    /**
     * The view this listener selects. The four other views passed to the constructor are the ones
     * it deselects.
     */
    public final TextView selectedText;
    public final TextView firstOtherText;
    public final TextView secondOtherText;
    public final TextView thirdOtherText;
    public final TextView fourthOtherText;

    public HomeworkTabClickListener(OldDoHomeworkActivity a,TextView selected,TextView firstOther,TextView secondOther,TextView thirdOther,TextView fourthOther) {
        activity = a;
        selectedText = selected;
        firstOtherText = firstOther;
        secondOtherText = secondOther;
        thirdOtherText = thirdOther;
        fourthOtherText = fourthOther;
    }

    @Override
    public void onClick(View v) {
        selectedText.setSelected(true);
        firstOtherText.setSelected(false);
        secondOtherText.setSelected(false);
        thirdOtherText.setSelected(false);
        fourthOtherText.setSelected(false);
        // The value written is the constant 6, no matter which view was clicked, so this listener
        // class always stores the same option.
        OldDoHomeworkActivity.setSelectedOption(activity,6);
    }
}
