package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.icy.libhttp.model.CourseBean;
import com.valrira.hpsynccourse.base.OldBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The course records, one title a row; the first requestId rows are the bought courses.
 */
public class BoughtCourseAdapter extends BaseAdapter {
    public final OldBaseActivity activity;
    public final List<CourseBean> courses = new ArrayList<>();
    public int requestId;

    public BoughtCourseAdapter(OldBaseActivity activity) {
        this.activity = activity;
    }

    /** The backend lists the bought courses first. */
    public void setCourses(List<CourseBean> list) {
        courses.clear();
        courses.addAll(list);
        requestId = 0;
        for (CourseBean course : list) {
            requestId += course.getIs_buy();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView row = view == null ? new TextView(activity) : (TextView) view;
        row.setPadding(30, 30, 30, 30);
        row.setText(courses.get(position).getTitle());
        row.setOnClickListener(new CourseBuyClickListener(this, position, requestId, courses.get(position).getCid()));
        return row;
    }
}
