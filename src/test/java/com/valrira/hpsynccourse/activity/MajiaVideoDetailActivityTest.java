/*
 * Robolectric tests for a course's video detail screen. They cover the intro, the episode list,
 * price, comments, playback gestures, network-dependent bit rate, photo comments, likes and
 * sharing, cart and purchase, exercises, downloads, rating, screencasting and play-time reports.
 * Every test starts with open, which builds the activity with cid, vid and subject_id extras. open
 * waits until episodes and the first comments request have arrived from the fake backend, then
 * reports a Wi-Fi connection. A second open replaces screen, a and v, so everything after it works
 * on the new screen.
 */
package com.valrira.hpsynccourse.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.ActivityInfo.*;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static com.valrira.hpsynccourse.activity.VideoDetailActionsTest.pull;
import static com.valrira.hpsynccourse.activity.VideoDetailActionsTest.toast;
import static com.valrira.hpsynccourse.activity.VideoDetailActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class MajiaVideoDetailActivityTest extends Screens {
    /**
     * The controller is kept so tests can drive the lifecycle, for example pausing and resuming to
     * trigger a play report.
     */
    ActivityController<MajiaVideoDetailActivity> screen;
    MajiaVideoDetailActivity a;
    PolyvVideoView v;

    /**
     * setup() takes the activity through create, start and resume. The wait means later asserts
     * see loaded episodes, and Wi-Fi is reported last so every test starts from the same network
     * type.
     */
    void open(String cid, String vid) {
        screen = Robolectric.buildActivity(MajiaVideoDetailActivity.class, new Intent(getApplication(), MajiaVideoDetailActivity.class)
                .putExtra("cid", cid).putExtra("vid", vid).putExtra("subject_id", "9")).setup();
        a = screen.get();
        v = a.videoview;
        await(() -> !a.videoList.isEmpty() && backend.requests.contains("video/comments"));
        network(TYPE_WIFI, true);
    }

    /**
     * Builds a fresh row for the position, passing no recycled view, and returns its holder so the
     * test can click the views the adapter set up for that position.
     */
    VideoDetailListAdapter.ViewHolder row(int position) {
        return (VideoDetailListAdapter.ViewHolder) a.videoListAdapter.getView(position, null, a.videoListHolder.lvVideo).getTag();
    }

    /**
     * Returns the i-th video of course 1 straight from the backend store. Tests edit it in place
     * to change what the next reload returns.
     */
    JsonObject video(int i) {
        return backend.store.getAsJsonObject("courses").getAsJsonObject("1").getAsJsonArray("videos").get(i).getAsJsonObject();
    }

    JsonArray comments() {
        // Comments live in one flat backend array that tests read and append to directly.
        return backend.store.getAsJsonArray("comments");
    }

    @Test
    public void openingLoadsIntroEpisodesPriceAndCommentsAndSelectsTheIntentVideo() {
        open("1", "102");
        await(() -> a.commentList.size() == 2);
        // After the comments arrive, 400 ms of idle time lets the intro and tabs finish updating
        // before their views are checked.
        idle(400);
        assertEquals("硬笔楷书入门", text(a.courseIntroHolder.tvTitle));
        ImageView lastStar = (ImageView) a.courseIntroHolder.llEvaluateResultContainer.getChildAt(4);
        // The fifth star of the course rating is drawn as a half star.
        assertEquals(R.mipmap.ic_star_half, shadowOf(lastStar.getDrawable()).getCreatedFromResId());
        assertEquals(33, a.courseIntroHolder.pbVideoLearn.getProgress());
        assertEquals("3集", text(a.videoListHolder.tvEp));
        // Course 1 hides the buy-button bar, while course 2 shows it together with its price of
        // 129.00.
        assertEquals(View.GONE, a.layoutBtn.getVisibility());
        // vid 102 in the intent selects index 1, the second episode, and names it in the "about to
        // play" label.
        assertEquals(1, a.currentIndex);
        assertEquals("即将播放 : 第二课 横与竖", text(a.tvVideoName));
        assertEquals(View.GONE, a.flDiscussContainer.getVisibility());
        // With no vid in the intent, the screen falls back to the course's preview video.
        open("2", null);
        assertEquals("129.00", text(a.tvPrice));
        assertEquals(View.VISIBLE, a.layoutBtn.getVisibility());
        assertEquals("即将播放 : 预览视频", text(a.tvVideoName));
    }

    @Test
    public void anEpisodeWithoutCommentsShowsTheEmptyNote() {
        open("1", "103");
        // Episode 103 has no comments. Waiting for the third tab title lets the tabs finish
        // building before the empty-note container is checked.
        await(() -> "书法晒图".equals(text((TextView) a.tlTab.getChildAt(2))));
        assertEquals(View.VISIBLE, a.flDiscussContainer.getVisibility());
    }

    @Test
    public void playSwitchReplayAndCountdownToNextVideo() {
        open("1", "101");
        // Choosing a row only queues the episode in the label. Playback starts with tvPlay, using
        // that episode's vid.
        row(1).itemLayout.performClick();
        assertEquals("即将播放 : 第二课 横与竖", text(a.tvVideoName));
        a.tvPlay.performClick();
        assertTrue(v.isPlaying() && v.vid.equals("5f2a9c1e0b_2"));
        // Seeking to the end completes the video and starts a five-second countdown. After 7000 ms
        // the next episode plays and becomes the adapter's selection.
        v.seekTo(v.getDuration());
        assertEquals("5秒后播放下一节", text(a.tvWaiteTime));
        idle(7000);
        assertEquals("5f2a9c1e0b_3", v.vid);
        assertTrue(a.videoListAdapter.selection_id == 2 && v.isPlaying());
        // Completing the last episode shows the all-played message instead of a countdown. Replay
        // restarts playback and hides the next-video panel.
        v.seekTo(v.getDuration());
        assertEquals("本课程视频已播放完毕", text(a.tvWaiteTime));
        a.llReplay.performClick();
        assertTrue(v.isPlaying() && !a.rlNextVideo.isShown());
    }

    @Test
    public void fullScreenFollowsOrientationAndBackKeyOrControllerBackLeavesIt() {
        open("1", "101");
        // Full screen requests landscape and puts the episode title into the landscape title bar.
        // An orientation reading of 90 degrees switches to reverse landscape.
        a.mediaController.tvFullScreen.performClick();
        assertTrue(a.isFullScreen);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals("第一课 坐姿与握笔", text(a.mediaController.tvLandTitle));
        a.orientationListener.onOrientationChanged(90);
        assertEquals(SCREEN_ORIENTATION_REVERSE_LANDSCAPE, a.getRequestedOrientation());
        // In full screen, back only leaves full screen and returns to portrait, and the
        // controller's back button does the same. Only ivBack finishes the activity.
        a.onBackPressed();
        assertFalse(a.isFullScreen || a.isFinishing());
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        a.mediaController.tvFullScreen.performClick();
        a.mediaController.onBackListener.onBack();
        assertFalse(a.isFullScreen || a.isFinishing());
        a.ivBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void gesturesTapDoubleTapBrightnessVolumeAndSeek() {
        open("1", "101");
        a.tvPlay.performClick();
        // While playing, one tap hides the controller. After 1000 ms two quick taps act as a
        // double tap that shows the controller and pauses.
        v.onGestureClickListener.callback(true, true);
        assertEquals(View.GONE, a.mediaController.getVisibility());
        idle(1000);
        v.onGestureClickListener.callback(true, true);
        v.onGestureClickListener.callback(true, true);
        assertTrue(a.mediaController.isShown() && !v.isPlaying());
        // A vertical swipe moves brightness by 5 (50 to 55 and back) and volume by 10 (50 to 60
        // and back). A horizontal swipe seeks by 10000 ms (5000 to 15000 and back).
        v.setBrightness(50);
        v.onGestureLeftUpListener.callback(true, false);
        assertEquals(55, v.getBrightness());
        v.onGestureLeftDownListener.callback(true, false);
        assertEquals(50, v.getBrightness());
        v.setVolume(50);
        v.onGestureRightUpListener.callback(true, false);
        assertEquals("音量 60%", text(a.mediaController.tvVolume));
        v.onGestureRightDownListener.callback(true, false);
        assertEquals("音量 50%", text(a.mediaController.tvVolume));
        v.seekTo(5000);
        v.onGestureSwipeRightListener.callback(true, true);
        assertEquals(15000, v.getCurrentPosition());
        v.onGestureSwipeLeftListener.callback(true, true);
        assertEquals(5000, v.getCurrentPosition());
    }

    @Test
    public void bitRateFollowsNetworkAndMobileDataWaitsForTheSettingsSwitch() {
        open("1", "101");
        // With no network, a "no network connection" toast appears once the connectivity change
        // has been handled.
        network(null, false);
        idle(1000);
        assertEquals("无网络连接", toast());
        // On mobile data, play is held back with no vid set, and a dialog asks first. The positive
        // button just closes it; the negative one starts a settings screen for result with request
        // code 38.
        network(TYPE_MOBILE, true);
        a.tvPlay.performClick();
        assertNull(v.vid);
        AlertDialog gate = dialog();
        press(BUTTON_POSITIVE);
        assertFalse(gate.isShowing());
        a.tvPlay.performClick();
        press(BUTTON_NEGATIVE);
        assertEquals(38, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // If CARD_NET_SWITCH is on when result 38 arrives, playback starts on mobile data at bit
        // rate 1 with a warning toast. After that, each network change picks the bit rate again: 0
        // on Wi-Fi, 1 on mobile.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("CARD_NET_SWITCH", true).commit();
        a.onActivityResult(38, 0, null);
        assertEquals("您正在使用流量观看", toast());
        assertTrue(v.isPlaying() && v.bitRate == 1);
        network(TYPE_WIFI, true);
        assertEquals(0, v.bitRate);
        network(TYPE_MOBILE, true);
        assertEquals(1, v.bitRate);
        network(TYPE_WIFI, false);
        assertEquals("无网络连接", toast());
    }

    @Test
    public void commentsRefreshLoadMoreSendAndRefuseAnEmptyOne() {
        open("1", "101");
        // Pager page 2 is the comment tab, and showing it loads the first 20 comments.
        a.vpContainer.setCurrentItem(2, false);
        await(() -> a.commentList.size() == 20);
        // A copy of an existing comment with new content is appended in the backend. Pulling down
        // by 100 refreshes the list, and the new comment comes first.
        JsonObject other = comments().get(2).getAsJsonObject().deepCopy();
        other.addProperty("content", "新来的评论");
        comments().add(other);
        pull(a.refreshView, 100);
        await(() -> "新来的评论".equals(a.commentList.get(0).getContent()));
        // Scrolling to the bottom and waiting until the list cannot scroll further lets the later
        // upward pull load the next page. That brings the list to 26 and marks loading complete.
        a.discussRecyclerView.scrollToPosition(19);
        await(() -> !a.discussRecyclerView.canScrollVertically(1));
        idle(500); // the refresh's end
        pull(a.refreshView, -30);
        await(() -> a.commentList.size() == 26 && a.refreshView.loadComplete);
        // Submit starts disabled. A blank comment is refused with a toast. A sent comment appears
        // at the top and leaves the editor empty and submit disabled.
        assertFalse(a.btnSubmit.isEnabled());
        a.commentEditText.setText(" ");
        a.btnSubmit.performClick();
        await(() -> "评论内容不能为空".equals(toast()));
        a.commentEditText.setText("起笔要轻");
        a.btnSubmit.performClick();
        await(() -> "起笔要轻".equals(a.commentList.get(0).getContent()));
        assertTrue(text(a.commentEditText).isEmpty() && !a.btnSubmit.isEnabled());
    }

    @Test
    public void aTapOnTheCommentTabsEpisodeIndexLoadsThatEpisodesComments() {
        open("1", "101");
        a.vpContainer.setCurrentItem(2, false);
        await(() -> a.commentList.size() == 20);
        // Tapping the second entry of the comment tab's episode index loads that episode's two
        // comments instead of the first episode's.
        tap(a.rvVideoIndex, 1);
        await(() -> a.commentList.size() == 2);
        assertEquals("竖画终于写直了", a.commentList.get(0).getContent());
    }

    @Test
    public void commentPhotoIsPickedAfterStoragePermissionPreviewedDeletedAndSent() {
        // The picker intent needs a resolving activity and mounted external storage before the
        // photo button will start it. The registered eight-byte stream gives the picked URI
        // something to read.
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Uri photo = Uri.parse("content://gallery/1");
        open("1", "102");
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[8]));
        a.ivCommentPhoto.performClick();
        // Granting the requested storage permission by hand starts the picker with request code 2.
        // A result of -1 (RESULT_OK) carrying the photo shows the preview and enables submit.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(2, shadowOf(a).getNextStartedActivityForResult().requestCode);
        a.onActivityResult(2, -1, new Intent().setData(photo));
        assertTrue(a.commentLayout.isShown() && a.btnSubmit.isEnabled() && a.ivPhotoPreview.getDrawable() != null);
        // Deleting the photo hides the preview and disables submit again. After the photo is
        // picked again, it alone is enough to send, and the stored comment gets a non-empty img.
        a.ivPhotoDelete.performClick();
        assertFalse(a.commentLayout.isShown() || a.btnSubmit.isEnabled());
        a.onActivityResult(2, -1, new Intent().setData(photo));
        a.btnSubmit.performClick();
        await(() -> a.commentList.size() == 3);
        assertFalse(comments().get(comments().size() - 1).getAsJsonObject().get("img").getAsString().isEmpty());
        assertFalse(a.commentLayout.isShown());
    }

    @Test
    public void likeCountsUpOnceAndShareRowsShareToTheirPlatforms() {
        open("1", "102");
        // The first like raises the count to 6 both on the label and in the backend. A second like
        // is refused with a toast.
        a.mediaController.tvLike.performClick();
        await(() -> "6".equals(text(a.mediaController.tvLike)));
        assertEquals("6", video(1).get("like").getAsString());
        a.mediaController.tvLike.performClick();
        assertEquals("您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", toast());
        // Sharing is checked by a helper shared with the other detail-screen test, using this
        // screen's share row and share dialog.
        VideoDetailActionsTest.shareToEachPlatform(a.llShare, () -> a.shareDialog);
    }

    @Test
    public void addToCartThenBuyOpensConfirmOrderWithOrderId() {
        open("2", "201");
        // Adding course 2 to the cart records its id in the backend and relabels the button "go to
        // cart", so the next click opens the cart.
        a.btnAddcart.performClick();
        await(() -> "前往购物车".equals(text(a.btnAddcart)));
        assertEquals("2", backend.store.getAsJsonArray("cart").get(0).getAsJsonObject().get("ids").getAsString());
        a.btnAddcart.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Buying waits for the order request, then starts ConfirmOrderActivity with order id 1.
        a.flToBuyContainer.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        // Reopening keeps the in-cart state from the backend, so the very first click already
        // opens the cart.
        open("2", "201");
        a.btnAddcart.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exercisesFromButtonDialogAndFooterAndTheResultReloadsTheCourse() {
        open("1", "102");
        // The exercise button starts the exercise screen with the current vid as an int extra.
        a.llDoExercise.performClick();
        assertEquals(102, shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("vid", 0));
        // A row's question icon asks first in a dialog: cancel closes it and starts nothing, while
        // confirm starts an exercise screen with request code 703.
        row(0).questionIcon.performClick();
        a.exerciseDialog.findViewById(R.id.cancel).performClick();
        assertFalse(a.exerciseDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        row(0).questionIcon.performClick();
        a.exerciseDialog.findViewById(R.id.confirm).performClick();
        assertFalse(a.exerciseDialog.isShowing());
        assertEquals(703, shadowOf(a).getNextStartedActivityForResult().requestCode);
        // Position 3 of the list adapter comes after the three episodes and starts an exercise
        // with vid 11.
        a.videoListHolder.lvVideo.getAdapter().getView(3, null, a.videoListHolder.lvVideo).performClick();
        assertEquals(11, shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("vid", 0));
        // Result 5028 from request 703 reloads the course and picks up the changed
        // complete_question while keeping the current vid. It also passes 5028 and subject_id 9 on
        // as this screen's own result.
        video(1).addProperty("complete_question", 2);
        a.onActivityResult(703, 5028, null);
        await(() -> a.videoList.get(1).getComplete_question() == 2);
        assertEquals("102", a.currentVideoVid);
        assertEquals(5028, shadowOf(a).getResultCode());
        assertEquals("9", shadowOf(a).getResultIntent().getStringExtra("subject_id"));
    }

    @Test
    public void aCourseWithoutExerciseReloadsOnReturnFromAnEpisodeExercise() {
        // With no exercise on the course, the same return still reloads the episodes and must
        // close the loading dialog afterwards.
        backend.store.getAsJsonObject("courses").getAsJsonObject("1").remove("exercise");
        open("1", "102");
        video(1).addProperty("complete_question", 2);
        a.onActivityResult(703, 5028, null);
        await(() -> a.videoList.get(1).getComplete_question() == 2);
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void downloadOneThroughPermissionAndBitRateDialogThenAll() {
        shadowOf(getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        for (int i = 1; i < 3; i++)
            video(i).remove("question_num"); // videos with no exercise count
        open("1", "102");
        row(1).frameLayout.performClick();
        int request = shadowOf(a).getLastRequestedPermission().requestCode;
        // Denying the request shows a dialog whose positive button opens this app's page in system
        // settings.
        a.onRequestPermissionsResult(request, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        press(BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, the click opens a bit-rate list. Picking the first entry
        // closes the list and downloads episode 2.
        row(1).frameLayout.performClick();
        idle(0);
        AlertDialog bitRates = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) bitRates.findViewById(R.id.lv_pop)).performItemClick(null, 0, 0);
        assertFalse(bitRates.isShowing());
        await(() -> a.downloadTaskManager.isDownloaded("5f2a9c1e0b_2"));
        // The notification with id 291 is inflated to read its status text, which shows 100% once
        // the download finishes.
        View notification = shadowOf(a.notificationManager).getNotification(291).contentView.apply(a, new LinearLayout(a));
        assertEquals("100%", text(notification.findViewById(R.id.tv_download_status)));
        // Download-all queues every episode with a toast. The wait ends when every episode's pl_id
        // counts as downloaded.
        a.videoListHolder.ivDownloadAll.performClick();
        assertEquals("下载任务已经增加到队列", toast());
        await(() -> a.videoList.stream().allMatch(x -> a.downloadTaskManager.isDownloaded(x.getPl_id())));
    }

    @Test
    public void rateTheCourseWithStarsAndConfirmSendsIt() {
        open("1", "102");
        a.courseIntroHolder.llEvaluateContainer.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming before any star is chosen is refused with a toast.
        d.findViewById(R.id.tv_evaluate_confirm).performClick();
        assertEquals("请先选择评分", toast());
        LinearLayout stars = d.findViewById(R.id.ll_evaluate_container);
        // Tapping the third star fills the stars up to it, leaves the fourth empty and titles the
        // dialog 3.0. Confirming then stores user_star 3, shows 3.0 on the intro and hides the
        // all-ratings container.
        stars.getChildAt(2).performClick();
        assertEquals(R.mipmap.ic_star_empty, shadowOf(((ImageView) stars.getChildAt(3)).getDrawable()).getCreatedFromResId());
        assertEquals("3.0", text(d.findViewById(R.id.title_name)));
        d.findViewById(R.id.tv_evaluate_confirm).performClick();
        await(() -> !d.isShowing());
        assertEquals(3, backend.store.getAsJsonObject("courses").getAsJsonObject("1").get("user_star").getAsInt());
        assertEquals("3.0", text(a.courseIntroHolder.tvUserEvaluateNum));
        assertFalse(a.courseIntroHolder.llEvaluateAllContainer.isShown());
    }

    @Test
    public void screencastSearchListsTheDeviceATapCastsToItAndTheStatusBarSwitchesAndEndsIt() {
        open("1", "101");
        a.tvPlay.performClick();
        // The portrait screencast button toggles the device search list together with its own
        // selected state.
        a.ivScreencastPlay.performClick();
        assertTrue(a.screencastSearchLayout.isShown() && a.ivScreencastPlay.isSelected());
        a.ivScreencastPlay.performClick();
        assertFalse(a.screencastSearchLayout.isShown() || a.ivScreencastPlay.isSelected());
        // ivScreencastStop opens the landscape search list, which back closes without finishing
        // the activity.
        a.ivScreencastStop.performClick();
        assertTrue(a.landScreencastSearchLayout.isShown());
        a.onBackPressed();
        assertFalse(a.landScreencastSearchLayout.isShown() || a.isFinishing());
        a.ivScreencastStop.performClick();
        // Child 1 of the landscape list is the found device. Casting to it shows the status bar,
        // pauses local play and gives the helper the same vid.
        a.landScreencastSearchLayout.getChildAt(1).performClick();
        assertTrue(a.screencastStatusLayout.isShown() && v.vid.equals(a.screencastHelper.vid));
        assertFalse(a.landScreencastSearchLayout.isShown() || v.isPlaying());
        // Status-bar child 0 toggles full screen each time. Child 1 ends the cast, clears the
        // helper's vid and resumes local play.
        a.screencastStatusLayout.getChildAt(0).performClick();
        assertTrue(a.isFullScreen);
        a.screencastStatusLayout.getChildAt(0).performClick();
        assertFalse(a.isFullScreen);
        a.screencastStatusLayout.getChildAt(1).performClick();
        assertTrue(v.isPlaying() && !a.screencastStatusLayout.isShown() && a.screencastHelper.vid == null);
    }

    @Test
    public void playTimeReportedOnPauseSwitchAndCompletionAndTheResultReturned() {
        open("1", "102");
        a.tvPlay.performClick();
        // After 30 s of play, pausing the activity, switching episodes and completing an episode
        // each send one play report. The first two carry position 30, and the completion report
        // names vid 103.
        idle(30000);
        screen.pause();
        JsonArray reports = backend.store.getAsJsonArray("playReports");
        await(() -> reports.size() == 1);
        screen.resume();
        row(2).itemLayout.performClick();
        await(() -> reports.size() == 2);
        a.tvPlay.performClick();
        v.seekTo(v.getDuration());
        await(() -> reports.size() == 3);
        for (int i = 0; i < 2; i++)
            assertEquals("30", reports.get(i).getAsJsonObject().get("position").getAsString());
        assertEquals("103", reports.get(2).getAsJsonObject().get("vid").getAsString());
        // Completing episode 103 also sets result 5028 on this screen.
        assertEquals(5028, shadowOf(a).getResultCode());
        // Completing episode 101 instead sets needRefresh, and back then leaves with result code
        // 1.
        open("1", "101");
        a.tvPlay.performClick();
        v.seekTo(v.getDuration());
        await(() -> a.needRefresh);
        a.onBackPressed();
        assertEquals(1, shadowOf(a).getResultCode());
    }
}
