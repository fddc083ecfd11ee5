/*
 * Turns vertical drags over the first child into refresh and load-more callbacks on a
 * SimpleXRefreshListener, without moving anything on screen. dispatchTouchEvent measures each move
 * from the ACTION_DOWN point and calls startRefresh or startLoadMore. Their refreshing and
 * loadingMore flags stop a second callback while one is running. Only finishRefresh clears the
 * flags, after its delay; setLoadComplete and setHasMore also clear loadingMore. The listener's
 * owner must call one of these when its work ends.
 */
package com.valrira.hpsynccourse.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

// Pull to refresh and load more around one scrolling child: a pull down at its top refreshes, a pull up
// at its end (or, with auto load more, any upward scroll there) loads more.
public class XRefreshView extends FrameLayout {
    public SimpleXRefreshListener listener;
    public boolean autoLoadMore, pullLoadEnable, loadComplete, refreshing, loadingMore;
    public float downY;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        this.pullLoadEnable = pullLoadEnable;
    }

    // true: every page has been loaded, so no more load-more requests.
    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
        // The load that prompted this call is over, so the flag is cleared here as well.
        loadingMore = false;
    }

    public void setHasMore(boolean hasMore) {
        // Inverted: setHasMore(false) marks the list complete and stops startLoadMore.
        setLoadComplete(!hasMore);
    }

    public void finishRefresh(int delayMs) {
        // Posted to the view's handler, so the flags stay set until the delay passes, and a pull
        // during that time starts nothing.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                loadingMore = false;
            }
        }, delayMs);
    }

    public void startRefresh() {
        if (!refreshing && listener != null) {
            refreshing = true;
            // Always passes false for isSilence.
            listener.onRefresh(false);
        }
    }

    public void startLoadMore() {
        // A running refresh blocks load more, but not the other way round: startRefresh checks
        // only refreshing.
        if (pullLoadEnable && !loadComplete && !loadingMore && !refreshing && listener != null) {
            loadingMore = true;
            listener.onLoadMore(false);
        }
    }

    // Watches the gestures that the child scrolls with; it never takes them from the child.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && child != null) {
            float dy = ev.getY() - downY;
            // A pull counts once it passes a sixth of this view's height, e.g. 200 px in a 1200 px
            // view. canScrollVertically(-1) is false when the child is at its top. Every later
            // move past the mark calls startRefresh again, and the refreshing flag ignores it.
            if (dy > getHeight() / 6f && !child.canScrollVertically(-1)) {
                startRefresh();
            } else if (dy < 0 && !child.canScrollVertically(1) && (autoLoadMore || -dy > getHeight() / 6f)) {
                startLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // The refresh and load-more callbacks that the comment lists' listeners extend.
    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isSilence) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }
}
