/*
 * Orders integer indexes into the owner activity's video list by live_time, parsed as a long,
 * earliest first.
 */
package app.listeners;

import com.valrira.hpsynccourse.activity.LiveCourseCenterActivity;

import java.util.Comparator;

public class LiveTimeComparator implements Comparator<Integer> {
    public final LiveCourseSorter owner;

    public LiveTimeComparator(LiveCourseSorter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Integer o1, Integer o2) {
        long time1 = Long.parseLong(LiveCourseCenterActivity.getVideoList(owner.activity).get(o1).getLive_time());
        long time2 = Long.parseLong(LiveCourseCenterActivity.getVideoList(owner.activity).get(o2).getLive_time());
        // The difference is reduced to -1, 0 or 1, so times 1000 and 1500 give -500 and o1 sorts
        // first. A non-numeric live_time throws NumberFormatException.
        long res = time1 - time2;
        if (res == 0) {
            return 0;
        } else if (res > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
