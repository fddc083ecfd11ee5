/*
 * The constructor registers the listener on the list, so creating one is enough. Each time
 * scrolling returns to idle, it takes the child at the list's centre. It calls onPageSelected only
 * when that child has a valid adapter position that differs from the last one reported.
 */
package recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Watches a paging RecyclerView and reports the page that sits in its middle when scrolling stops. */
public class RecyclerPageListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    /**
     * Starts at 0, so settling on the first page before any other reports nothing.
     */
    public int currentPosition;

    public RecyclerPageListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View child = rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f);
        if (child != null) {
            RecyclerView.ViewHolder vh = rv.getChildViewHolder(child);
            if (vh.getAdapterPosition() != RecyclerView.NO_POSITION && vh.getAdapterPosition() != currentPosition) {
                onPageSelected(vh);
            }
        }
    }

    /**
     * An override must call super, or currentPosition never changes and every idle reports the
     * same page again.
     */
    public void onPageSelected(RecyclerView.ViewHolder viewHolder) {
        currentPosition = viewHolder.getAdapterPosition();
    }
}
