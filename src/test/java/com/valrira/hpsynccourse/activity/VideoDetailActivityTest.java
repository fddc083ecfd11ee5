/*
 * Robolectric tests of VideoDetailActivity's playback: loading, switching videos, countdown to the
 * next one, full screen, gestures, bit rate against the network, screencasting, play-time reports,
 * previews of unbought courses, initial selection, mobile-data gating and the watched result.
 * open() builds the activity through an ActivityController kept in screen, so tests can pause and
 * resume it, and then sets a connected WiFi network. network() sends the connectivity broadcast
 * and runs the main looper, so the screen has handled it before the next line. idle(ms) advances
 * the looper clock so countdowns and delayed tasks run without real waiting.
 */
package com.valrira.hpsynccourse.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;
import com.easefun.polyvsdk.video.PolyvVideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.content.pm.ActivityInfo.*;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActivityTest extends Screens {
    /**
     * Kept so tests can drive the lifecycle, as pause and resume do in the reporting tests.
     */
    ActivityController<VideoDetailActivity> screen;
    VideoDetailActivity a;
    /**
     * The activity's video view, captured once per open(). A second open() replaces it together
     * with a and screen.
     */
    PolyvVideoView v;

    void open(String cid, String vid) {
        screen = Robolectric.buildActivity(VideoDetailActivity.class, new Intent(getApplication(), VideoDetailActivity.class)
                .putExtra("cid", cid).putExtra("vid", vid).putExtra("subject_id", "9")).setup();
        a = screen.get();
        v = a.videoview;
        await(() -> !a.videoList.isEmpty());
        // Runs after the list has loaded, so a connected WiFi network is current before any test
        // presses play.
        network(TYPE_WIFI, true);
    }

    /** Sets the active network (null: none); the broadcast carries the permission the screen registers with. */
    static void network(Integer type, boolean connected) {
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // DetailedState.valueOf(state.name()) maps CONNECTED to CONNECTED and DISCONNECTED to
        // DISCONNECTED, because both enums have constants with those names.
        shadowOf(getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state));
        getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION), "com.valrira.hpsynccourse.permission.MajiaVideoDetailActivity.CONNECTIVITY_CHANGE");
        idle(0);
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void clickRow(int position) {
        // getView with a null convertView builds a fresh row, so any position can be clicked
        // whether or not the list has laid it out.
        View row = a.videoListAdapter.getView(position, null, a.videoListHolder.lvVideo);
        ((VideoDetailListAdapter.ViewHolder) row.getTag()).itemLayout.performClick();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    JsonArray reports() {
        return backend.store.getAsJsonArray("playReports");
    }

    /**
     * Formats one play report as vid and position. For example, vid 102 at position 30 gives 102
     * at 30.
     */
    String report(int i) {
        JsonObject report = reports().get(i).getAsJsonObject();
        return report.get("vid").getAsString() + " at " + report.get("position").getAsString();
    }

    @Test
    public void openingLoadsCourseIntroEpisodesAndComments() {
        open("1", "101");
        await(() -> a.hotComments.size() == 2 && a.normalComments.size() == 20);
        idle(400); // the progress bars' animation
        assertEquals("硬笔楷书入门", text(a.courseIntroHolder.tvTitle));
        assertEquals(View.GONE, a.layoutBtn.getVisibility());
        ImageView lastStar = (ImageView) a.courseIntroHolder.llEvaluateResultContainer.getChildAt(4); // of 4.5
        assertEquals(R.mipmap.ic_star_half, shadowOf(lastStar.getDrawable()).getCreatedFromResId());
        // The progress values come from the store's data for course 1, after idle(400) has let the
        // progress animation finish.
        assertEquals(33, a.courseIntroHolder.pbVideoLearn.getProgress());
        assertEquals(60, a.courseIntroHolder.pbExerciseComplete.getProgress());
        assertEquals(3, a.videoListHolder.lvVideo.getAdapter().getCount());
        View row = a.videoListAdapter.getView(0, null, a.videoListHolder.lvVideo);
        WebView desc = ((VideoDetailListAdapter.ViewHolder) row.getTag()).webView;
        String userAgent = desc.getSettings().getUserAgentString();
        a.videoListAdapter.getView(0, row, a.videoListHolder.lvVideo); // the list binds a recycled row again
        // Equal length shows that binding the recycled row again left the user agent unchanged, so
        // nothing is appended on each bind.
        assertEquals(userAgent.length(), desc.getSettings().getUserAgentString().length());
        assertTrue(a.indexItems.get(0).selected && a.videoListAdapter.selection_id == 0);
        assertTrue(a.lvNormalDiscuss.isShown());
    }

    @Test
    public void playSwitchReplayAndCountdownToNextVideo() {
        open("1", "101");
        clickRow(1);
        // Clicking a row only prepares the video and shows its name. Playback starts with tvPlay.
        assertEquals("即将播放 : 第二课 横与竖", text(a.tvVideoName));
        a.tvPlay.performClick();
        assertTrue(v.isPlaying() && v.vid.equals("5f2a9c1e0b_2"));
        // Seeking to the end shows a five-second countdown. idle(7000) runs past it, so the third
        // video plays and becomes the selected index item.
        v.seekTo(v.getDuration());
        assertEquals("5秒后播放下一节", text(a.tvWaiteTime));
        idle(7000);
        assertEquals("5f2a9c1e0b_3", v.vid);
        assertTrue(a.indexItems.get(2).selected && v.isPlaying());
        v.seekTo(v.getDuration());
        // At the end of the last video there is no next one, so the message changes. Replay
        // restarts playback and hides the next-video panel.
        assertEquals("本课程视频已播放完毕", text(a.tvWaiteTime));
        a.llReplay.performClick();
        assertTrue(v.isPlaying() && !a.rlNextVideo.isShown());
        idle(20); // a frame lays out the index
        a.rvVideoIndex.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("第二课 横与竖", text(a.tvIndexName));
        await(() -> a.hotComments.isEmpty()); // the comments of 102
    }

    @Test
    public void fullScreenFromButtonFollowsOrientationAndBackKeyLeavesIt() {
        open("1", "101");
        a.mediaController.tvFullScreen.performClick();
        assertTrue(a.isFullScreen);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals("第一课 坐姿与握笔", text(a.mediaController.tvLandTitle));
        // An orientation reading of 90 degrees while in full screen requests reverse landscape.
        a.orientationListener.onOrientationChanged(90);
        assertEquals(SCREEN_ORIENTATION_REVERSE_LANDSCAPE, a.getRequestedOrientation());
        // The first back press only leaves full screen and returns to portrait. The second one
        // finishes the activity.
        a.onBackPressed();
        assertFalse(a.isFullScreen || a.isFinishing());
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void gesturesTapDoubleTapBrightnessVolumeAndSeek() {
        open("1", "101");
        a.tvPlay.performClick();
        // A single tap hides the controller. After idle(1000), two calls with no time between them
        // leave the controller shown and playback paused.
        v.onGestureClickListener.callback(true, true);
        assertEquals(View.GONE, a.mediaController.getVisibility());
        idle(1000);
        v.onGestureClickListener.callback(true, true);
        v.onGestureClickListener.callback(true, true);
        assertTrue(a.mediaController.isShown() && !v.isPlaying());
        v.setBrightness(50);
        // The brightness gestures move in steps of 5 from 50: up gives 55, which the window shows
        // as 0.55, and down returns to 50. The volume gestures step by 10: 50 goes to 60 and back
        // to 50.
        v.onGestureLeftUpListener.callback(true, false);
        assertEquals(0.55f, a.getWindow().getAttributes().screenBrightness, 0.001);
        v.onGestureLeftDownListener.callback(true, false);
        assertEquals(50, v.getBrightness());
        v.setVolume(50);
        v.onGestureRightUpListener.callback(true, false);
        assertEquals("音量 60%", text(a.mediaController.tvVolume));
        v.onGestureRightDownListener.callback(true, false);
        assertEquals("音量 50%", text(a.mediaController.tvVolume));
        v.seekTo(5000);
        // The swipe gestures seek by 10000 ms. From 5000, a right swipe goes to 15000 and a left
        // swipe comes back to 5000.
        v.onGestureSwipeRightListener.callback(true, true);
        assertEquals(15000, v.getCurrentPosition());
        v.onGestureSwipeLeftListener.callback(true, true);
        assertEquals(5000, v.getCurrentPosition());
    }

    @Test
    public void bitRateFollowsNetworkBroadcastAndController() {
        open("1", "101");
        network(null, false);
        idle(1000);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        network(TYPE_WIFI, true);
        a.tvPlay.performClick();
        // While playing, mobile data switches the view to bit rate 1 and WiFi switches it back to
        // 0.
        network(TYPE_MOBILE, true);
        assertEquals(1, v.bitRate);
        network(TYPE_WIFI, true);
        assertEquals(0, v.bitRate);
        // The controller button sets bit rate 1 and its label, keeps playback going, and leaves
        // bitRateChanged false.
        a.mediaController.tvBitRate.performClick();
        assertEquals(1, v.bitRate);
        assertEquals("流畅", text(a.mediaController.tvBitRate));
        assertTrue(v.isPlaying() && !a.bitRateChanged);
        // A WiFi network in the DISCONNECTED state toasts the same way as having no network at
        // all.
        network(TYPE_WIFI, false);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screencastSearchListsTheDeviceATapCastsToItAndTheStatusBarSwitchesAndEndsIt() {
        open("1", "101");
        a.tvPlay.performClick();
        // The first click on ivScreencastPlay opens the device search and selects the button, and
        // a second click closes both. The stop button opens the landscape search, which back
        // closes without finishing.
        a.ivScreencastPlay.performClick();
        assertTrue(a.screencastSearchLayout.isShown() && a.ivScreencastPlay.isSelected());
        a.ivScreencastPlay.performClick();
        assertFalse(a.screencastSearchLayout.isShown() || a.ivScreencastPlay.isSelected());
        a.ivScreencastStop.performClick();
        assertTrue(a.landScreencastSearchLayout.isShown());
        a.onBackPressed();
        assertFalse(a.landScreencastSearchLayout.isShown() || a.isFinishing());
        a.ivScreencastPlay.performClick();
        // Tapping the listed device casts the current vid and pauses local playback. In the status
        // bar, child 0 toggles full screen and child 1 ends the cast and resumes local playback.
        a.screencastSearchLayout.getChildAt(1).performClick();
        assertTrue(a.screencastStatusLayout.isShown() && v.vid.equals(a.screencastHelper.vid));
        assertFalse(a.screencastSearchLayout.isShown() || v.isPlaying());
        a.screencastStatusLayout.getChildAt(0).performClick();
        assertTrue(a.isFullScreen);
        a.screencastStatusLayout.getChildAt(0).performClick();
        assertFalse(a.isFullScreen);
        a.screencastStatusLayout.getChildAt(1).performClick();
        assertTrue(v.isPlaying() && !a.screencastStatusLayout.isShown() && a.screencastHelper.vid == null);
    }

    @Test
    public void playTimeReportedOnPauseSwitchAndCompletionAndWatchedResultReturned() {
        open("1", "102");
        a.tvPlay.performClick();
        // Thirty seconds of looper time are played before pause, so the first report, sent on
        // pause, is at position 30.
        idle(30000);
        screen.pause();
        await(() -> reports().size() == 1);
        screen.resume();
        // Switching rows reports 102 again at 30. Playing 103 to its end reports its duration in
        // whole seconds. The result code and subject_id are then set on the activity.
        clickRow(2);
        await(() -> reports().size() == 2);
        a.tvPlay.performClick();
        v.seekTo(v.getDuration());
        await(() -> reports().size() == 3);
        assertEquals("102 at 30", report(0));
        assertEquals("102 at 30", report(1));
        assertEquals("103 at " + v.getDuration() / 1000, report(2));
        assertEquals(5028, shadowOf(a).getResultCode());
        assertEquals("9", shadowOf(a).getResultIntent().getStringExtra("subject_id"));
    }

    @Test
    public void unboughtCourseShowsPricePlaysOnlyThePreviewAndReportsNothing() {
        // Opening course 2 with no vid shows the price and the preview video. Clicking another row
        // leaves currentIndex at 0, and play starts the preview's id.
        open("2", null);
        assertEquals(View.VISIBLE, a.layoutBtn.getVisibility());
        assertEquals("129.00", text(a.tvPrice));
        assertEquals("即将播放 : 预览视频", text(a.tvVideoName));
        clickRow(1);
        assertEquals(0, a.currentIndex);
        a.tvPlay.performClick();
        assertEquals("7b4d2e6a91_1", v.vid);
        screen.pause();
        // Waits 500 ms of wall time after the pause, then checks that no playEnd request was made
        // for the unbought course.
        long until = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > until);
        assertFalse(backend.requests.contains("video/playEnd"));
    }

    @Test
    public void openingSelectsTheIntentVideoElseTheLastStudied() {
        // A vid in the intent selects its index, 2 for 103, in all three places. Without a vid,
        // the screen settles on 102.
        open("1", "103");
        assertTrue(a.currentIndex == 2 && a.indexItems.get(2).selected && a.videoListAdapter.selection_id == 2);
        assertEquals("第三课 撇与捺", text(a.tvIndexName));
        open("1", null);
        assertEquals("102", a.currentVid);
    }

    @Test
    public void playingOnMobileDataWaitsForTheSettingsSwitch() {
        open("1", "101");
        network(TYPE_MOBILE, true);
        a.tvPlay.performClick();
        // On mobile data, play starts nothing and shows a dialog whose negative button opens
        // SettingActivity.
        assertNull(v.vid);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Once CARD_NET_SWITCH is on and the settings result arrives, playback starts at bit rate
        // 1 with a mobile-data toast.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("CARD_NET_SWITCH", true).commit();
        a.onActivityResult(38, 0, null);
        assertEquals(1, v.bitRate);
        assertEquals("您正在使用流量观看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAnUnwatchedVideoEndedOrLeftNearItsEndCountsAsWatched() {
        open("1", "101");
        a.tvPlay.performClick();
        // Video 101 played to its end sets shouldSetResult, and back then yields result code 1.
        // Video 102 left 30 s before its end yields 5028 instead.
        v.seekTo(v.getDuration());
        await(() -> a.shouldSetResult);
        a.onBackPressed();
        assertEquals(1, shadowOf(a).getResultCode());
        open("1", "102");
        a.tvPlay.performClick();
        v.seekTo(v.getDuration() - 30000);
        a.onBackPressed();
        assertEquals(5028, shadowOf(a).getResultCode());
    }
}
