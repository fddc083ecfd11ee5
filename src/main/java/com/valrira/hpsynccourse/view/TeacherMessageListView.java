/*
 * Shows a list of message maps in Android's built-in two-line rows, with the teacher_name value on
 * the first line and content on the second.
 */
package com.valrira.hpsynccourse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

// The teacher messages: name and content; refresh shows them from the top.
public class TeacherMessageListView extends ListView {
    public TeacherMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reloadlistView(List<Map<String, String>> data, boolean refresh) {
        // Each call sets a new adapter. A map without one of the keys leaves that line of its row
        // empty.
        setAdapter(new SimpleAdapter(getContext(), data, android.R.layout.simple_list_item_2,
                new String[]{"teacher_name", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
        if (refresh) {
            setSelection(0);
        }
    }
}
