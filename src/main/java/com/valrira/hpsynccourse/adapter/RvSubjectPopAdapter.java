package com.valrira.hpsynccourse.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.icy.libhttp.model.SubjectAndModuleBean;
import com.valrira.hpsynccourse.R;

import java.util.List;

// The subjects of the subject popup; the selected one is highlighted, -1 when none is.
public class RvSubjectPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<SubjectAndModuleBean.SubjectsBean> items;
    private int selectedPosition = -1;

    public RvSubjectPopAdapter(Context context, List<SubjectAndModuleBean.SubjectsBean> items) {
        this.context = context;
        this.items = items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopItemHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopItemHolder.bind(context, (TextView) holder.itemView, items.get(position).getName(), position == selectedPosition);
    }

    // One row of a popup list: its name, in the accent colour when selected.
    public static class PopItemHolder extends RecyclerView.ViewHolder {
        public PopItemHolder(TextView view) {
            super(view);
            view.setPadding(30, 20, 30, 20);
        }

        public static void bind(Context context, TextView view, String name, boolean selected) {
            view.setText(name);
            view.setTextColor(ContextCompat.getColor(context, selected ? R.color.colorAccent : R.color.fontDefult));
        }
    }
}
