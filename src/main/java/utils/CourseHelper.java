/*
 * Passes the course id as a String extra named cid, so the video screen must read it as text and
 * not as an int.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

import com.valrira.hpsynccourse.activity.VideoDetailActivity;

/** Opens a bought course on its video screen, which reads no "from". */
public class CourseHelper {

    public void openCourse(Activity activity, int courseId, String from) {
        activity.startActivity(new Intent(activity, VideoDetailActivity.class).putExtra("cid", String.valueOf(courseId)));
    }
}
