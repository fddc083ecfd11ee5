/*
 * Shows IndexItem titles as padded TextViews colored by each item's selected flag, and passes taps
 * with the tapped ViewHolder to an optional OnIndexClickListener. The adapter never changes
 * selection itself: callers set IndexItem.selected and notify the adapter to redraw.
 */
package com.valrira.hpsynccourse.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

import java.util.List;

// The horizontal index of a course's videos; the selected one is highlighted.
public class RecycleVideoIndexAdapter extends RecyclerView.Adapter<RecycleVideoIndexAdapter.ViewHolder> {
    public final Context context;
    public final List<IndexItem> items;
    /**
     * May stay null, and taps are then ignored.
     */
    public OnIndexClickListener onIndexClickListener;

    public RecycleVideoIndexAdapter(Context context, List<IndexItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnIndexClickListener(OnIndexClickListener onIndexClickListener) {
        this.onIndexClickListener = onIndexClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(20, 10, 20, 10);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndexItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // The color follows the item's flag, not its position, so several items can show as
        // selected at once.
        holder.title.setTextColor(ContextCompat.getColor(context, item.selected ? R.color.colorAccent : R.color.fontDefult));
    }

    public static class IndexItem {
        public final String title;
        /**
         * A plain flag: changing it does not redraw the row by itself.
         */
        public boolean selected;

        public IndexItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Inner rather than static, so it reads the adapter's current listener at tap time, and a
     * listener set after the rows exist still gets their taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView title;

        public ViewHolder(TextView view) {
            super(view);
            title = view;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onIndexClickListener != null) {
                // The holder is passed so the listener can ask it for its position.
                onIndexClickListener.onIndexClick(this);
            }
        }
    }

    public interface OnIndexClickListener {
        void onIndexClick(ViewHolder holder);
    }
}
