/*
 * Adds a gap between the items of a linear RecyclerView: getItemOffsets reserves the gap before
 * each item, and onDraw paints it, both from the same orientation and spacing. Any orientation
 * other than LinearLayoutManager.HORIZONTAL is treated as vertical.
 */
package db;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A gap of spacing px before every item but the first, along the orientation, filled with a colour resource unless it is -1. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int spacing;
    public final Paint paint;

    public SpacingItemDecoration(Context context, int orientation, int spacing, int colorRes) {
        this.orientation = orientation;
        this.spacing = spacing;
        // With no paint, onDraw draws nothing and the background shows through the gap.
        paint = colorRes == -1 ? null : new Paint();
        if (paint != null) {
            paint.setColor(ContextCompat.getColor(context, colorRes));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap. Neither does a view with no adapter position (-1), such as one
        // being removed.
        if (parent.getChildAdapterPosition(view) > 0) {
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = spacing;
            } else {
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; paint != null && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Fills the reserved strip to the child's left: spacing 8 on a child at left 100
                // paints from 92 to 100.
                c.drawRect(child.getLeft() - spacing, child.getTop(), child.getLeft(), child.getBottom(), paint);
            } else {
                // For vertical lists the strip is above the child, across its width.
                c.drawRect(child.getLeft(), child.getTop() - spacing, child.getRight(), child.getTop(), paint);
            }
        }
    }
}
