/*
 * Handles a tap on a search result. It looks up the course at the tapped position in the
 * SearchActivity's course list and opens MajiaVideoDetailActivity with that course's id.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.SearchActivity;

public class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    public final SearchActivity activity;

    public SearchResultItemClickListener(SearchActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position indexes the activity's list directly, so that list must match the
        // adapter's rows one to one.
        SearchActivity.CourseItem course = SearchActivity.getCourseList(activity).get(position);
        //跳转视频详情页面
        int cid = course.cid;
        Intent intent = new Intent(activity, MajiaVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        // The int id is sent as a String extra. For example, cid 42 becomes "42".
        bundle.putString("cid", cid+"");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
