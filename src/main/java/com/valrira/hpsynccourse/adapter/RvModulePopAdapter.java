package com.valrira.hpsynccourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.icy.libhttp.model.SubjectAndModuleBean;

import java.util.ArrayList;
import java.util.List;

// The modules of the chosen subject; a tap selects one, -1 when none is.
public class RvModulePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<SubjectAndModuleBean.SubjectsBean.ModulesBean> items = new ArrayList<>();
    private int selectedPosition = -1;

    public RvModulePopAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    // Shows another subject's modules, none of them selected.
    public void refreshData(List<SubjectAndModuleBean.SubjectsBean.ModulesBean> modules) {
        items.clear();
        if (modules != null) {
            items.addAll(modules);
        }
        setSelectedPosition(-1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new RvSubjectPopAdapter.PopItemHolder(new TextView(context));
        holder.itemView.setOnClickListener(v -> setSelectedPosition(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RvSubjectPopAdapter.PopItemHolder.bind(context, (TextView) holder.itemView, items.get(position).getName(), position == selectedPosition);
    }
}
