package com.valrira.hpsynccourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import bean.GradeItem;

// The grades of the registration grade popup; the selected one is highlighted.
public class RvGradePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<GradeItem> items;
    private int selected = -1;

    public RvGradePopAdapter(Context context, List<GradeItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvSubjectPopAdapter.PopItemHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RvSubjectPopAdapter.PopItemHolder.bind(context, (TextView) holder.itemView, items.get(position).getName(), position == selected);
    }
}
