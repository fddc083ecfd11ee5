/*
 * Drives the message, news, class, discussion and medal screens under Robolectric against the
 * backend inherited from Screens, whose store the tests edit before a launch to shape what a
 * screen loads and read afterward to check what was sent. Each test launches activities, clicks
 * views, waits on asynchronous loads with await, then asserts on fields, toasts and started
 * intents. idle advances the main looper one second so delayed work from an earlier click runs
 * before the next action. started takes the next intent a screen started and reduces it to its
 * short class name.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.listeners.NewsLinkSpan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class MessageClassScreensTest extends Screens {

    /**
     * Called between consecutive actions on one screen so that work still pending from the last
     * click has run before the next click, refresh or load-more.
     */
    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click debounce, the news list's 1 s finish
    }

    /**
     * Takes the intent off the shadow's queue, so a second call sees the following one; if nothing
     * was started, getNextStartedActivity returns null and this throws.
     */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * A non-null messageList is treated as the sign that the load finished and the header views
     * are filled; the leading empty string makes the three CharSequences join as one String in
     * order prefix, name, suffix.
     */
    static String header(TeacherMessageActivity t) {
        await(() -> t.messageList != null);
        return "" + t.tvPrefix.getText() + t.tvTeacherName.getText() + t.tvSuffix.getText();
    }

    @Test
    public void messageScreensCloseByBackAndHistoryOpensNewMessage() {
        MessageActivity m = launch(MessageActivity.class, new Intent());
        m.findViewById(R.id.iv_back).performClick();
        // Lets the first screen's delayed work run before the second screen is launched.
        idle();
        MessageDetailActivity d = launch(MessageDetailActivity.class, new Intent());
        d.findViewById(R.id.iv_back).performClick();
        // Both screens finishing shows that each back arrow closes its own screen.
        assertTrue(m.isFinishing() && d.isFinishing());
        LeaveMessageHistoryActivity h = launch(LeaveMessageHistoryActivity.class, new Intent());
        h.findViewById(R.id.tv_new_message).performClick();
        assertEquals(".activity.LeaveMessageNewActivity", started(h));
    }

    @Test
    public void teacherMessagesFillHeaderFromNewestAndList() {
        TeacherMessageActivity t = launch(TeacherMessageActivity.class, new Intent());
        assertEquals("王老师对你说:", header(t));
        // The unread count, content and time all come from the newest message, and the two stored
        // messages give the adapter its count of 2.
        assertEquals("2 起笔轻一些 03-10 09:30", t.tvUnreadCount.getText() + " " + t.tvLastContent.getText() + " " + t.tvTime.getText());
        assertEquals(2, t.lvMessage.getAdapter().getCount());
        // Dropping element 0 makes a different message the newest, and the header wording flips
        // direction, so the header follows the sender of the first stored message.
        backend.store.getAsJsonArray("teacherMessages").remove(0);
        assertEquals("你对王老师说:", header(launch(TeacherMessageActivity.class, new Intent())));
    }

    @Test
    public void noTeacherMessagesOpenAnEmptyList() {
        // An empty array must still set messageList, which the await waits on, and leave zero rows
        // rather than leaving the screen waiting.
        backend.store.add("teacherMessages", new JsonArray());
        TeacherMessageActivity t = launch(TeacherMessageActivity.class, new Intent());
        await(() -> t.messageList != null);
        assertEquals(0, t.lvMessage.getCount());
    }

    @Test
    public void orderMessageSwitchShowsServerSettingAndSendsOnlyChanges() {
        OrderMessageActivity o = launch(OrderMessageActivity.class, new Intent());
        // The switch becomes checked only once the server's setting arrives, so the wait covers
        // the initial load.
        await(() -> o.swOrderMessage.isChecked());
        o.swOrderMessage.setChecked(false);
        await(() -> backend.store.get("orderMessage").getAsInt() == 0);
        // A repeated false is not a change, so only two requests exist: the initial load and the
        // one switch-off; switchState keeps the last value sent.
        o.swOrderMessage.setChecked(false);
        assertEquals(2, backend.requests.size());
        assertFalse(o.switchState);
    }

    /**
     * Returns once loadingView is GONE, which happens after the first page arrives, whether it has
     * items or is empty.
     */
    NewsActivity openNews() {
        NewsActivity n = launch(NewsActivity.class, new Intent());
        await(() -> n.loadingView.getVisibility() == View.GONE);
        return n;
    }

    @Test
    public void newsLoadsPullRefreshesAndLoadsMoreUntilNoMore() {
        signIn("13812345678");
        NewsActivity n = openNews();
        JsonArray news = new JsonArray();
        // deepCopy keeps the edited text off the original first item, so the refreshed list gains
        // one new item at the top, ahead of the old entries.
        news.add(backend.store.getAsJsonArray("news").get(0).deepCopy());
        news.get(0).getAsJsonObject().addProperty("message", "新课上线");
        news.addAll(backend.store.getAsJsonArray("news"));
        backend.store.add("news", news);
        n.refreshView.startRefresh();
        // After refresh the list holds 10 with the new item first.
        await(() -> n.newsList.get(0).message.equals("新课上线") && n.newsList.size() == 10);
        idle();
        n.refreshView.startLoadMore();
        // One load-more adds 2 for 12; the next one finds nothing, toasts, and leaves the count at
        // 12.
        await(() -> n.newsList.size() == 12);
        idle();
        n.refreshView.startLoadMore();
        await(() -> "没有更多消息了".equals(getTextOfLatestToast()));
        assertEquals(12, n.newsList.size());
    }

    @Test
    public void newsMessageOpensDetailWhoseCourseLinkOpensTheVideo() {
        signIn("13812345678");
        NewsActivity n = openNews();
        // Position 1 is the second news item; its intent is handed to a fresh NewsDetailActivity
        // launch.
        n.lvNews.performItemClick(null, 1, 1);
        NewsDetailActivity d = launch(NewsDetailActivity.class, shadowOf(n).getNextStartedActivity());
        assertEquals("第二课 横与竖 已更新", d.tvContent.getText().toString());
        Spannable text = (Spannable) d.tvContent.getText();
        // Calls the first NewsLinkSpan's onClick as a tap on the link would, which starts the
        // video screen with the course and video ids as cid and vid.
        text.getSpans(0, text.length(), NewsLinkSpan.class)[0].onClick(d.tvContent);
        Intent video = shadowOf(d).getNextStartedActivity();
        assertEquals(".activity.MajiaVideoDetailActivity", video.getComponent().getShortClassName());
        assertEquals("1 102", video.getStringExtra("cid") + " " + video.getStringExtra("vid"));
    }

    @Test
    public void emptyNewsShowsEmptyViewAndInvalidTokenLogsOut() {
        backend.store.add("news", new JsonArray());
        signIn("13812345678");
        assertEquals(View.VISIBLE, openNews().emptyView.getVisibility());
        // Changing the server's token makes the one saved by signIn stale, so the next load is
        // rejected: a toast, token removed from the Login preferences, and LoginActivity started.
        backend.store.addProperty("token", "tk-2b8e");
        NewsActivity expired = openNews();
        assertEquals("登录已失效，请重新登录", getTextOfLatestToast());
        assertFalse(getApplication().getSharedPreferences("Login", 0).contains("token"));
        assertEquals(".activity.LoginActivity", started(expired));
    }

    /**
     * Fills both fields of the join dialog and presses confirm; the tests reuse one dialog across
     * several attempts.
     */
    static void type(Dialog dialog, String name, String code) {
        ((TextView) dialog.findViewById(R.id.et_name)).setText(name);
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void joinClassChecksNameAndCodeThenSubmits() {
        MyClassActivity c = launch(MyClassActivity.class, new Intent());
        c.findViewById(R.id.tv_join).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A name of only a space is refused like an empty one; neither local refusal sends a
        // request, as the empty request list shows.
        type(dialog, " ", "K7P2Q9");
        assertEquals("请输入姓名", getTextOfLatestToast());
        type(dialog, "李雷", "");
        assertEquals("请输入班级码", getTextOfLatestToast());
        assertTrue(backend.requests.isEmpty());
        type(dialog, "李雷", "K7P2Q8");
        // A wrong code does reach the server and is refused there; the right one closes the dialog
        // and adds the name to the class members.
        await(() -> "班级码不正确".equals(getTextOfLatestToast()));
        type(dialog, "李雷", "K7P2Q9");
        await(() -> !dialog.isShowing());
        assertEquals("已加入三年级二班", getTextOfLatestToast());
        assertTrue(backend.store.toString().contains("\"members\":[\"李雷\"]"));
    }

    @Test
    public void tabsSwitch() {
        MyClassActivity c = launch(MyClassActivity.class, new Intent());
        // Selecting tab 1 deselects tab 0, so only one tab is selected at a time.
        c.llTabs.getChildAt(1).performClick();
        assertTrue(c.llTabs.getChildAt(1).isSelected() && !c.llTabs.getChildAt(0).isSelected());
    }

    @Test
    public void inviteCodeIsCopied() {
        InviteClassMemberActivity i = launch(InviteClassMemberActivity.class, new Intent().putExtra("invite_code", "K7P2Q9"));
        // Clicking the code copies it to the clipboard as the primary clip's first item and
        // toasts.
        i.tvInviteCode.performClick();
        assertEquals("K7P2Q9", getApplication().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", getTextOfLatestToast());
    }

    @Test
    public void faceButtonTogglesEmojiPanelAndKeyboardAndResetsReply() {
        DiscussDetailActivity d = launch(DiscussDetailActivity.class, new Intent());
        View face = d.findViewById(R.id.tv_face), root = d.findViewById(R.id.ll_root);
        d.etDiscuss.setHint("回复小明");
        d.replyId = 7;
        // With no keyboard up, the first tap shows the emoji panel; the second hides it and also
        // resets the hint and sets replyId to null.
        face.performClick();
        assertTrue(d.llFaceContainer.isShown());
        face.performClick();
        assertEquals(View.GONE, d.llFaceContainer.getVisibility());
        assertEquals("说点什么吧", d.etDiscuss.getHint().toString());
        assertNull(d.replyId);
        // onLayoutChange gets new bottom 1000 against old bottom 1800, a shrink of 800; with that,
        // a face tap only sets facePending instead of showing the panel.
        d.onLayoutChange(root, 0, 0, 0, 1000, 0, 0, 0, 1800); // the keyboard comes up
        face.performClick();
        assertTrue(d.facePending && !d.llFaceContainer.isShown());
        // Bottom growing from 1000 back to 1800 is read as the keyboard closing, and the pending
        // panel is shown then.
        d.onLayoutChange(root, 0, 0, 0, 1800, 0, 0, 0, 1000); // and goes
        assertTrue(d.llFaceContainer.isShown());
    }

    @Test
    public void medalPopupClosesAndRankBackCloses() {
        MedalActivity m = launch(MedalActivity.class, new Intent());
        m.findViewById(R.id.tv_medal).performClick();
        assertTrue(m.medalPopup.isShowing());
        // A tap anywhere on the popup's content view dismisses it.
        m.medalPopup.getContentView().performClick();
        assertFalse(m.medalPopup.isShowing());
        RankActivity r = launch(RankActivity.class, new Intent());
        r.findViewById(R.id.tv_back).performClick();
        assertTrue(r.isFinishing());
    }
}
