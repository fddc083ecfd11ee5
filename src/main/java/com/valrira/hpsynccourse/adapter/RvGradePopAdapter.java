/*
 * Feeds GradeItem rows to the shared popup list adapter, labels each row with the item's name, and
 * opens the base class's selection setter to callers.
 */
package com.valrira.hpsynccourse.adapter;

import java.util.List;

import bean.GradeItem;

// The grades of the registration grade popup.
public class RvGradePopAdapter extends PopListAdapter<GradeItem> {

    public RvGradePopAdapter(List<GradeItem> items) {
        super(items);
    }

    public void setSelected(int position) {
        setSelectedPosition(position);
    }

    @Override
    public String getName(GradeItem item) {
        return item.getName();
    }
}
