/*
 * Base for popup lists: subclasses supply getName, and each item is drawn as a padded TextView
 * colored by whether its position equals selectedPosition.
 */
package com.valrira.hpsynccourse.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

// The rows of a popup list, a name each, as wide as the list; the selected one (-1 when none is) is highlighted.
public abstract class PopListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public PopListAdapter(List<T> items) {
        this.items = items;
    }

    public abstract String getName(T item);

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, which clears the old highlight and draws the new one; a position
        // outside the list highlights nothing.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        view.setPadding(30, 30, 30, 30);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(getName(items.get(position)));
        // Example: with selectedPosition 2, row 2 gets colorAccent and every other row gets
        // fontDefult.
        view.setTextColor(ContextCompat.getColor(view.getContext(), position == selectedPosition ? R.color.colorAccent : R.color.fontDefult));
    }
}
