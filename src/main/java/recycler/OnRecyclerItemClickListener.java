/*
 * Turns raw touches on a RecyclerView into item taps and long presses. onInterceptTouchEvent feeds
 * every event to a GestureDetector built on this object. Its tap and long-press callbacks then
 * find the child under the touch point and pass that child's ViewHolder to onItemClick or
 * onItemLongClick.
 */
package recycler;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Item taps and long presses of a RecyclerView; the caller adds it with addOnItemTouchListener. */
public abstract class OnRecyclerItemClickListener extends GestureDetector.SimpleOnGestureListener
        implements RecyclerView.OnItemTouchListener {
    public final RecyclerView recyclerView;
    public final GestureDetector gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), this);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * Empty by default, so a subclass overrides it only when it needs long presses.
     */
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            onItemClick(recyclerView.getChildViewHolder(child));
        }
        // The tap counts as handled only when it lands on a row.
        return child != null;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            onItemLongClick(recyclerView.getChildViewHolder(child));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves scrolling and child clicks working, because the detector only
        // watches the events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
