/*
 * Keeps the question number and input hint of ExerciseSingleActivity in step with the page showing
 * in a paged RecyclerView.
 */
package app.listeners;

import android.support.v7.widget.RecyclerView;

import com.valrira.hpsynccourse.activity.ExerciseSingleActivity;

import recycler.RecyclerPageListener;

public class ExerciseSingleScrollListener extends RecyclerPageListener {
    public final ExerciseSingleActivity activity;
    public final String[] items;

    public ExerciseSingleScrollListener(ExerciseSingleActivity activity, RecyclerView recyclerView, String[] items) {
        super(recyclerView);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPageSelected(RecyclerView.ViewHolder viewHolder) {
        super.onPageSelected(viewHolder);
        // currentPosition is zero-based: page 0 sets question 1 and takes its hint from items[0],
        // so items needs an entry for every page or indexing throws.
        ExerciseSingleActivity.setCurrentQuestion(activity, currentPosition + 1);
        ExerciseSingleActivity.getInputHolder(activity).editDesc.setHint(items[currentPosition]);
    }

}
