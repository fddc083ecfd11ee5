/*
 * Starts empty and is refilled each time another subject is chosen. refreshData copies the new
 * modules into the list it already holds instead of keeping the caller's list. Each row reports a
 * tap to the base selection by its adapter position.
 */
package com.valrira.hpsynccourse.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.icy.libhttp.model.SubjectAndModuleBean;

import java.util.ArrayList;
import java.util.List;

// The modules of the chosen subject; a tap selects one.
public class RvModulePopAdapter extends PopListAdapter<SubjectAndModuleBean.SubjectsBean.ModulesBean> {

    public RvModulePopAdapter() {
        super(new ArrayList<>());
    }

    // Shows another subject's modules, none of them selected.
    public void refreshData(List<SubjectAndModuleBean.SubjectsBean.ModulesBean> modules) {
        items.clear();
        items.addAll(modules);
        // The previous index could point past the new, shorter list, so it is cleared along with
        // the rows.
        setSelectedPosition(-1);
    }

    @Override
    public String getName(SubjectAndModuleBean.SubjectsBean.ModulesBean item) {
        return item.getName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The position is read at tap time, not at creation, because a recycled holder shows
        // different rows over time; getAdapterPosition returns -1 while an update is pending.
        holder.itemView.setOnClickListener(v -> setSelectedPosition(holder.getAdapterPosition()));
        return holder;
    }
}
