/*
 * Adapts a list of BitrateItem to a ListView, showing each item's name in a centered TextView;
 * item ids are simply the positions.
 */
package com.valrira.hpsynccourse.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import models.BitrateItem;

// The bit rates a video can be downloaded in, one name a row.
public class ListViewVideoBitrateAdapter extends BaseAdapter {
    public final Context context;
    public final List<BitrateItem> items;

    public ListViewVideoBitrateAdapter(Context context, List<BitrateItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is cast to TextView, so it must be a row made here. Only new rows get
        // gravity and the 30 px top and bottom padding. The text is set on every call, so a reused
        // row never keeps an old name.
        TextView row = (TextView) view;
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 30, 0, 30);
        }
        row.setText(items.get(position).name);
        return row;
    }
}
