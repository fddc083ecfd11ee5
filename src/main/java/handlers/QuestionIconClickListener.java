/*
 * Passes a tap on a row's exercise icon to the adapter's exercise listener, with the row's
 * position.
 */
package handlers;

import android.view.View;

import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

// The exercise icon of a row opens that video's exercises.
public class QuestionIconClickListener implements View.OnClickListener {
    public final VideoDetailListAdapter adapter;
    public final int position;

    public QuestionIconClickListener(VideoDetailListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Looked up on each tap; with no listener set, the tap is ignored.
        if (adapter.onExerciseClickListener != null) {
            adapter.onExerciseClickListener.onExerciseClick(position);
        }
    }
}
