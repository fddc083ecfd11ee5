/*
 * Robolectric tests for the live-course screens, the full-screen video player and the viewing
 * history. Each test launches one activity through the Screens base. It waits where data arrives
 * from the fake backend, or calls a gesture callback directly, and then checks what the screen
 * shows.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.view.View;

import com.valrira.hpsynccourse.Screens;

import org.junit.Test;

import static org.junit.Assert.*;

public class LiveAndVideoScreensTest extends Screens {

    @Test
    public void liveCoursesByStartTimeAndClose() {
        LiveCourseCenterActivity a = launch(LiveCourseCenterActivity.class, new Intent());
        // The adapter must hold exactly the three live courses, ordered by start time as the test
        // name says, before their order is checked.
        await(() -> a.liveAdapter.getCount() == 3);
        assertEquals("楷书答疑", a.liveAdapter.getItem(0));
        assertEquals("硬笔入门直播", a.liveAdapter.getItem(1));
        assertEquals("行书公开课", a.liveAdapter.getItem(2));
        a.tvClose.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void liveListBackCloses() {
        LiveCourseListActivity a = launch(LiveCourseListActivity.class, new Intent());
        a.tvBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rightSwipeUpRaisesVolumeUpTo100() {
        VideoFullActivity a = launch(VideoFullActivity.class, new Intent().putExtra("vid", "101"));
        View overlay = VideoFullActivity.getBrightnessVolumeContainer(a);
        // From volume 85, one right-up step reads 95%, so a step raises it by 10. The same value
        // appears in the overlay and in the media controller's volume label.
        VideoFullActivity.getVideoView(a).setVolume(85);
        VideoFullActivity.getVideoView(a).onGestureRightUpListener.callback(true, false);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("音量", VideoFullActivity.getBrightnessVolumeType(a).getText().toString());
        assertEquals("95%", VideoFullActivity.getBrightnessVolumePercent(a).getText().toString());
        assertEquals("音量 95%", VideoFullActivity.getMediaController(a).tvVolume.getText().toString());
        // A second step from 95 would pass 100, so the volume is held at 100. The end-of-gesture
        // flag hides the overlay.
        VideoFullActivity.getVideoView(a).onGestureRightUpListener.callback(false, true);
        assertEquals(100, VideoFullActivity.getVideoView(a).getVolume());
        assertEquals("100%", VideoFullActivity.getBrightnessVolumePercent(a).getText().toString());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void historyLoadsNextPageAtListEnd() {
        VideoHistoryActivity a = launch(VideoHistoryActivity.class, new Intent());
        // Scrolling to the last loaded row inside the wait is what asks for each further page, so
        // the list keeps growing until all 12 entries are in.
        await(() -> {
            a.rvHistory.scrollToPosition(a.historyList.size() - 1);
            return a.historyList.size() == 12;
        });
        // The asserted titles show that later pages are appended after earlier rows, so an episode
        // title can appear more than once in the history.
        assertEquals("第二课 横与竖", a.historyList.get(3).getTitle());
        assertEquals("第一课 坐姿与握笔", a.historyList.get(10).getTitle());
        assertEquals("第三课 撇与捺", a.historyList.get(11).getTitle());
        // Reaching the end again sends a third history request. It adds no rows, and the list
        // stays at 12.
        a.rvHistory.scrollToPosition(11);
        await(() -> backend.requests.stream().filter("video/history"::equals).count() == 3);
        assertEquals(12, a.historyList.size());
    }
}
