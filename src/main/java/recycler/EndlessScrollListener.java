/*
 * Keeps paging state in three fields: loading blocks new requests, previousTotal remembers the
 * item count when the last request went out, and currentPage counts the requests made.
 */
package recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Asks for the next page when the last item shows and the previous request has brought items; the first call passes 0. */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public int currentPage;
    public int previousTotal;
    public boolean loading;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
        }
        // total > 0 keeps an empty list, whose last visible position is -1, from matching total -
        // 1. With 20 items and item 19 shown, this calls onLoadMore(0); no further call comes
        // until the count passes 20.
        if (!loading && total > 0 && layoutManager.findLastVisibleItemPosition() == total - 1) {
            loading = true;
            previousTotal = total;
            onLoadMore(currentPage++);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
