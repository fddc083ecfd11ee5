/*
 * Lists CourseBean records in one-line rows and gives every row a CourseBuyClickListener that
 * receives the row position, the bought count and the course id. setCourses replaces the contents
 * and recounts boughtCount from each course's is_buy.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.icy.libhttp.model.CourseBean;
import com.valrira.hpsynccourse.base.OldBaseActivity;

import java.util.List;

/** The course records; the first boughtCount rows are the bought courses. */
public class BoughtCourseAdapter extends ArrayAdapter<CourseBean> {
    public final OldBaseActivity activity;
    public int boughtCount;

    public BoughtCourseAdapter(OldBaseActivity activity) {
        super(activity, android.R.layout.simple_list_item_1);
        this.activity = activity;
    }

    public void setCourses(List<CourseBean> list) {
        clear();
        addAll(list);
        boughtCount = 0;
        for (CourseBean course : list) {
            // The sum counts bought courses only while every is_buy is 0 or 1; for example, flags
            // 1, 1, 0 give 2.
            boughtCount += course.getIs_buy();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = super.getView(position, view, parent);
        row.setOnClickListener(new CourseBuyClickListener(this, position, boughtCount, getItem(position).getCid()));
        return row;
    }
}
