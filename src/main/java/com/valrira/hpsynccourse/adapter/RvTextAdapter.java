/*
 * Uses each string as its own row label.
 */
package com.valrira.hpsynccourse.adapter;

import java.util.List;

// One text a row.
public class RvTextAdapter extends PopListAdapter<String> {

    public RvTextAdapter(List<String> items) {
        super(items);
    }

    public void setItems(List<String> items) {
        // The caller's list replaces the reference as it is, so later changes to that list show on
        // the next redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public String getName(String item) {
        return item;
    }
}
