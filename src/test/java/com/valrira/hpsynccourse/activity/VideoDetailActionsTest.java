/*
 * Robolectric tests of what a user can do on VideoDetailActivity: comment, type emoji, like,
 * share, add to cart and buy, do exercises, download, rate, and be refused. Each test launches the
 * screen through open(), then drives views with clicks or synthetic touches. It checks the
 * activity's fields, toasts, started intents and the fake backend's JSON store. Edits to that
 * store, through video(i) or the comments array, are made before the action that reloads them,
 * because the screen only sees them on its next request. network() grants the storage permission,
 * so a test that needs it denied must deny it after calling network(). toast() is static and
 * package-visible, and VideoDetailActivityOldTest imports it.
 */
package com.valrira.hpsynccourse.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.*;

import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;
import com.valrira.hpsynccourse.adapter.VideoDetailListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.function.Supplier;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActionsTest extends Screens {

    /**
     * Waits until three conditions all hold: the video list is filled, the backend has recorded at
     * least three more requests than before the launch, and at least 200 ms of wall time have
     * passed. For example, with 4 requests already recorded, the wait lasts until the count
     * reaches 7. The time floor keeps the wait going even when the first two conditions are met
     * sooner.
     */
    private VideoDetailActivity open(String cid, String vid) {
        int n = backend.requests.size() + 3;
        var a = launch(VideoDetailActivity.class, new Intent().putExtra("cid", cid).putExtra("vid", vid).putExtra("subject_id", "9"));
        long end = System.currentTimeMillis() + 200;
        await(() -> !a.videoList.isEmpty() && backend.requests.size() >= n && System.currentTimeMillis() > end);
        return a;
    }

    // The active network (null: none), with the storage permission granted.
    private static void network(Integer type) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The permission is granted on every call. A test that needs it refused, as the
        // storage-permission download test does, must call denyPermissions after this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The index counts laid-out children of lvVideo, not adapter positions, so this only works for
     * rows currently on screen. An index past the last child gives a null child and fails on
     * getTag.
     */
    private static VideoDetailListAdapter.ViewHolder row(VideoDetailActivity a, int i) {
        return (VideoDetailListAdapter.ViewHolder) a.videoListHolder.lvVideo.getChildAt(i).getTag();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Gson returns the element held in the store itself, so edits made through this object change
     * what the backend serves on later requests.
     */
    private JsonObject video(int i) {
        return backend.store.getAsJsonObject("courses").getAsJsonObject("1").getAsJsonArray("videos").get(i).getAsJsonObject();
    }

    /**
     * Sends ACTION_DOWN at y 100, then one ACTION_MOVE at y 100 + dy, with no ACTION_UP. In the
     * tests, dy 100 drags from 100 to 200 and triggers a refresh. At the bottom of the list, dy
     * -30 drags up to 70 and loads more.
     */
    static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
    }

    @Test
    public void commentsRefreshLoadMoreAndSend() {
        var a = open("1", "101");
        // Page 2 of the pager holds the comment list. The wait below needs it shown with its first
        // 20 comments.
        a.vpContainer.setCurrentItem(2, false);
        await(() -> a.normalComments.size() == 20 && a.lvNormalDiscuss.isShown());
        // Copies comment 2 from the store, gives it new content and appends it. The refresh must
        // then put it at the head of normalComments.
        var other = backend.store.getAsJsonArray("comments").get(2).getAsJsonObject().deepCopy();
        other.addProperty("content", "新来的评论");
        backend.store.getAsJsonArray("comments").add(other);
        pull(a.refreshView, 100);
        await(() -> "新来的评论".equals(a.normalComments.get(0).getContent()));
        // Scrolls to the last row and waits until the list can scroll no further down. The upward
        // pull that follows therefore counts as load-more, not refresh.
        a.lvNormalDiscuss.setSelection(a.lvNormalDiscuss.getCount() - 1);
        await(() -> !a.lvNormalDiscuss.canScrollVertically(1));
        pull(a.refreshView, -30);
        // The next page adds 6 comments, taking the list from 20 to 26. The last one's content is
        // checked next.
        await(() -> a.normalComments.size() == 26);
        assertEquals("横要写平，原来是起笔太重了（1）", a.normalComments.get(25).getContent());
        a.etComment.setText("起笔要轻");
        a.tvSend.performClick();
        await(() -> "起笔要轻".equals(a.normalComments.get(0).getContent()));
        assertEquals("评论成功", toast());
    }

    @Test
    public void emojiPanelTypesAndKeyboardTakesItsPlace() {
        var a = open("1", "102");
        a.vpContainer.setCurrentItem(2, false);
        // Clicking itvDanmu opens the emoji pager and input panel and focuses etComment. The wait
        // holds until the pager has laid out its first page.
        a.itvDanmu.performClick();
        await(() -> a.vpEmoji.getChildCount() > 0);
        assertTrue(a.llInputPanel.isShown() && a.etComment.hasFocus());
        var page = (GridView) a.vpEmoji.getChildAt(0);
        // Tapping the first cell of the first emoji page inserts that emoji into the empty box and
        // enables the send button.
        page.performItemClick(null, 0, 0);
        assertEquals("\uD83D\uDE00", text(a.etComment));
        assertTrue(a.tvSend.isEnabled());
        // Tapping the text box swaps the emoji panel for the soft keyboard.
        a.etComment.performClick();
        assertFalse(a.llInputPanel.isShown());
        assertTrue(shadowOf(a.inputMethodManager).isSoftInputVisible());
    }

    @Test
    public void likeCountsUpAndShareRowsShareToTheirPlatforms() {
        var a = open("1", "102");
        // The like must appear both on the controller label and in the store's like field for the
        // video at index 1.
        a.mediaController.tvLike.performClick();
        await(() -> "6".equals(text(a.mediaController.tvLike)));
        assertEquals("6", video(1).get("like").getAsString());
        shareToEachPlatform(a.llShare, () -> a.shareDialog);
    }

    /** Each row of the share dialog that the button opens shares to its platform and closes the dialog. */
    static void shareToEachPlatform(View button, Supplier<AlertDialog> dialog) {
        // Cleared before and after so that index i matches this loop's i-th share, and no entries
        // are left for other tests.
        ShareAction.shared.clear();
        // rows and to are parallel arrays: row i must share to platform i. Both must keep the same
        // length and order.
        int[] rows = {R.id.ll_share_qq, R.id.ll_share_qzone, R.id.ll_share_wechat, R.id.ll_share_moments, R.id.ll_share_sina};
        SHARE_MEDIA[] to = {SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA};
        for (int i = 0; i < rows.length; i++) {
            // The dialog is reopened on every pass because the previous row click closed it. It is
            // also read through the supplier after each click rather than held once.
            button.performClick();
            dialog.get().findViewById(rows[i]).performClick();
            assertEquals(to[i], ShareAction.shared.get(i).platform);
            assertFalse(dialog.get().isShowing());
        }
        ShareAction.shared.clear();
    }

    @Test
    public void addToCartThenBuyOpensConfirmOrderWithOrderId() {
        var a = open("2", "201");
        // The first click adds course 2 to the cart and relabels the button. The second click,
        // with that label, starts ShoppingCartActivity instead.
        a.btnAddcart.performClick();
        await(() -> "前往购物车".equals(text(a.btnAddcart)));
        assertEquals("2", backend.store.getAsJsonArray("cart").get(0).getAsJsonObject().get("ids").getAsString());
        a.btnAddcart.performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.flToBuyContainer.performClick();
        // peek waits for the start without taking it from the queue. The get below then consumes
        // it, so the order id can be compared with the first order in the store.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        var next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.store.getAsJsonArray("orders").get(0).getAsJsonObject().get("id").getAsString(), next.getStringExtra("id"));
    }

    @Test
    public void exercisesStartForResultAndResultReloadsCourse() {
        var a = open("1", "102");
        // Starts the exercise screen for a result. The video id travels as an int extra, not a
        // string.
        a.llDoExercise.performClick();
        var exercise = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(703, exercise.requestCode);
        assertEquals(102, exercise.intent.getIntExtra("vid", 0));
        // Cancelling the quiz dialog on row 0 starts nothing. Confirming it starts the exercise
        // screen for that row's video, 101.
        row(a, 0).questionIcon.performClick();
        a.quizDialog.findViewById(R.id.cancel).performClick();
        assertFalse(a.quizDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        row(a, 0).questionIcon.performClick();
        a.quizDialog.findViewById(R.id.confirm).performClick();
        assertFalse(a.quizDialog.isShowing());
        assertEquals(101, shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("vid", 0));
        // Raising complete_question in the store before the result arrives lets the reload show
        // the new exercise count. The result code is passed on as the activity's own result,
        // together with the subject_id given at launch.
        video(1).addProperty("complete_question", 2);
        a.onActivityResult(703, 5028, null);
        await(() -> "5".equals(text(a.courseIntroHolder.tvExerciseComplete)));
        assertEquals(5028, shadowOf(a).getResultCode());
        assertEquals("9", shadowOf(a).getResultIntent().getStringExtra("subject_id"));
    }

    @Test
    public void downloadOneVideoAfterStoragePermission() {
        network(ConnectivityManager.TYPE_WIFI);
        // Must come after network(), which grants this permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        video(1).remove("question_num"); // a video with no exercise count downloads
        var a = open("1", "102");
        row(a, 1).frameLayout.performClick();
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Grant result -1 is PERMISSION_DENIED. The dialog shown after it leads to the app-details
        // settings screen. The second attempt answers 0, PERMISSION_GRANTED, which opens the
        // bit-rate list.
        a.onRequestPermissionsResult(0, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        row(a, 1).frameLayout.performClick();
        a.onRequestPermissionsResult(0, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
        var bitRates = dialog();
        ((ListView) bitRates.findViewById(R.id.lv_pop)).performItemClick(null, 0, 0);
        assertFalse(bitRates.isShowing());
        // The download is checked three ways: by its id in the download database, by the row's
        // finished icon, and by the notification's inflated remote view reading 100%.
        await(() -> a.downloadDbManager.isDownloaded("5f2a9c1e0b_2"));
        assertEquals(R.drawable.btn_download_finish, shadowOf(row(a, 1).statusIcon.getDrawable()).getCreatedFromResId());
        var notification = shadowOf(a.notificationManager).getNotification(291).contentView.apply(a, new FrameLayout(a));
        assertEquals("100%", text(notification.findViewById(R.id.tv_download_status)));
    }

    @Test
    public void mobileDataDownloadWaitsForSettingsSwitchThenDownloadsAll() {
        // On mobile data the download first asks to go to settings. Only after CARD_NET_SWITCH is
        // set and the settings result arrives does the bit-rate list appear.
        network(ConnectivityManager.TYPE_MOBILE);
        video(2).remove("question_num"); // one without its exercise count is downloaded with the rest
        var a = open("1", "102");
        row(a, 1).frameLayout.performClick();
        assertEquals("前往设置", text(dialog().getButton(BUTTON_NEGATIVE)));
        press(BUTTON_NEGATIVE);
        var settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("CARD_NET_SWITCH", true).commit();
        a.onActivityResult(settings.requestCode, 0, null);
        assertNotNull(dialog().findViewById(R.id.lv_pop));
        // Download-all on mobile data warns by toast and then downloads every video in the list,
        // including the one edited above.
        a.videoListHolder.ivDownloadAll.performClick();
        assertEquals("您正在使用流量下载", toast());
        await(() -> a.videoList.stream().allMatch(v -> a.downloadDbManager.isDownloaded(v.getPl_id())));
    }

    @Test
    public void rateCourseStarsFollowTapAndRankOpensWithCourse() {
        var a = open("1", "102");
        a.courseIntroHolder.llEvaluateContainer.performClick();
        var d = dialog();
        LinearLayout stars = d.findViewById(R.id.ll_evaluate_container);
        // Tapping the third star fills stars 0 to 2 and empties 3 and 4. The dialog title shows
        // the score as 3.0.
        stars.getChildAt(2).performClick();
        for (int i = 0; i < 5; i++)
            assertEquals(i <= 2 ? R.mipmap.ic_star_full : R.mipmap.ic_star_empty, shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId());
        assertEquals("3.0", text(d.findViewById(R.id.title_name)));
        d.findViewById(R.id.tv_evaluate_confirm).performClick();
        assertFalse(d.isShowing());
        // The rank screen receives the course id from the launch intent, here 1.
        a.videoListHolder.tvVideoRank.performClick();
        var rank = shadowOf(a).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("1", rank.getStringExtra("cid"));
    }

    @Test
    public void refusalsOfUnboughtCourseLikedVideoEmptyCommentAndNoNetwork() {
        // With no network, refusals must come before any request. Course 2 is not bought, so
        // commenting, doing exercises and downloading all are refused by toast.
        network(null);
        var b = open("2", "201");
        b.etComment.setText("想看");
        b.tvSend.performClick();
        assertEquals("您尚未购买此课程，暂不能发布评论，快去购买吧", toast());
        b.llDoExercise.performClick();
        assertEquals("您尚未购买此课程，暂不能做题，快去购买吧", toast());
        b.videoListHolder.ivDownloadAll.performClick();
        assertEquals("您尚未购买此课程，暂不能进行下载", toast());
        var a = open("1", "101");
        // A lone space counts as empty content.
        a.etComment.setText(" ");
        a.tvSend.performClick();
        assertEquals("评论内容不能为空", toast());
        a.mediaController.tvLike.performClick();
        assertEquals("您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", toast());
        // With no active network, the row's download is refused before any permission or bit-rate
        // step.
        row(a, 1).frameLayout.performClick();
        assertEquals("无网络连接", toast());
        a.onExerciseClick(2);
        assertEquals("本课程暂未提供习题", toast());
        // None of the refused actions may have reached the backend, and none may have started an
        // activity for a result.
        assertFalse(backend.requests.contains("video/comment") || backend.requests.contains("video/like"));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
