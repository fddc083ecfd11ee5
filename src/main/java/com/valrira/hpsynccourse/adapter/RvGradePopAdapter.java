package com.valrira.hpsynccourse.adapter;

import android.content.Context;

import java.util.List;

import bean.GradeItem;

// The grades of the registration grade popup.
public class RvGradePopAdapter extends PopListAdapter<GradeItem> {

    public RvGradePopAdapter(Context context, List<GradeItem> items) {
        super(context, items);
    }

    public void setSelected(int position) {
        setSelectedPosition(position);
    }

    @Override
    public String getName(GradeItem item) {
        return item.getName();
    }
}
