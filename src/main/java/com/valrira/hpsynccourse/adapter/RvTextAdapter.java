package com.valrira.hpsynccourse.adapter;

import android.content.Context;

import java.util.List;

// Rows of plain texts.
public class RvTextAdapter extends PopListAdapter<String> {

    public RvTextAdapter(Context context, List<String> items) {
        super(context, items);
    }

    public void setItems(List<String> texts) {
        items.clear();
        items.addAll(texts);
        notifyDataSetChanged();
    }

    @Override
    public String getName(String item) {
        return item;
    }
}
