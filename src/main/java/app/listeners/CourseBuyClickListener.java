/*
 * Click handler for one row of a BoughtCourseAdapter. It records an analytics event, then either
 * opens the course or launches its detail screen, depending on where the row sits relative to the
 * bought count.
 */
package app.listeners;

import android.view.View;

import com.valrira.hpsynccourse.activity.CourseDetailActivity;
import com.valrira.hpsynccourse.base.OldBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class CourseBuyClickListener implements View.OnClickListener {

    public final BoughtCourseAdapter owner;
    public final int position;
    /**
     * This is the boundary between the two branches. For example, with boughtCount 3, positions 0
     * to 2 open the course and position 3 opens the detail page.
     */
    public final int boughtCount;
    /**
     * The id is kept as a String. It is passed unchanged to the detail launch and is parsed to int
     * only for the direct open.
     */
    public final String cid;

    public CourseBuyClickListener(BoughtCourseAdapter owner, int position, int boughtCount, String cid) {
        this.owner = owner;
        this.position = position;
        this.boughtCount = boughtCount;
        this.cid = cid;
    }

    @Override
    public void onClick(View v) {
        //友盟统计
        MobclickAgent.onEvent(owner.activity, "course_havebuy_allexercise");
        // Rows before boughtCount open the course directly; other rows open its detail page. A
        // non-numeric cid throws NumberFormatException.
        if (position < boughtCount) {
            OldBaseActivity activity = owner.activity;
            activity.courseHelper.openCourse(activity, Integer.parseInt(cid), "视频");
        } else {
            CourseDetailActivity.launch(owner.activity, cid);
        }
    }
}
