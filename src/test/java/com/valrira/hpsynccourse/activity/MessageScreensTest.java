package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.text.Spannable;
import android.view.View;

import com.google.gson.JsonArray;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.listeners.NewsLinkSpan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class MessageScreensTest extends Screens {

    static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000)); // the click debounce, the news list's 1 s finish
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static String started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void messageRowsOpenNewsAndTeacherMessagesAndBackCloses() {
        MessageActivity m = launch(MessageActivity.class, new Intent());
        click(m.findViewById(R.id.ll_news));
        assertEquals(".activity.NewsActivity", started(m));
        click(m.findViewById(R.id.ll_teacher_message));
        assertEquals(".activity.TeacherMessageActivity", started(m));
        click(m.findViewById(R.id.iv_back));
        assertTrue(m.isFinishing());
        MessageDetailActivity d = launch(MessageDetailActivity.class, new Intent());
        click(d.findViewById(R.id.iv_back));
        assertTrue(d.isFinishing());
    }

    @Test
    public void teacherMessagesFillHeaderFromNewestAndList() {
        TeacherMessageActivity t = launch(TeacherMessageActivity.class, new Intent());
        await(() -> t.messageList != null);
        assertEquals("2", t.tvUnreadCount.getText().toString());
        assertEquals("王老师对你说:", "" + t.tvPrefix.getText() + t.tvTeacherName.getText() + t.tvSuffix.getText());
        assertEquals("横画起笔再轻一些 2024-03-10 09:30", t.tvLastContent.getText() + " " + t.tvTime.getText());
        assertEquals(2, t.lvMessage.getAdapter().getCount());
        JsonArray messages = backend.store.getAsJsonArray("teacherMessages");
        messages.add(messages.remove(0)); // the student's message is the newest
        TeacherMessageActivity s = launch(TeacherMessageActivity.class, new Intent());
        await(() -> s.messageList != null);
        assertEquals("你对王老师说:", "" + s.tvPrefix.getText() + s.tvTeacherName.getText() + s.tvSuffix.getText());
    }

    @Test
    public void leaveMessageHistoryOpensNewMessage() {
        LeaveMessageHistoryActivity h = launch(LeaveMessageHistoryActivity.class, new Intent());
        h.findViewById(R.id.tv_new_message).performClick();
        assertEquals(".activity.LeaveMessageNewActivity", started(h));
    }

    @Test
    public void orderMessageSwitchShowsServerSettingAndSendsOnlyChanges() {
        OrderMessageActivity o = launch(OrderMessageActivity.class, new Intent());
        await(() -> o.swOrderMessage.isChecked());
        assertEquals(1, backend.requests.size());
        o.swOrderMessage.setChecked(false);
        await(() -> backend.store.get("orderMessage").getAsInt() == 0);
        assertFalse(o.switchState);
        o.swOrderMessage.setChecked(false);
        assertEquals(2, backend.requests.size());
    }

    NewsActivity openNews(String token) {
        getApplication().getSharedPreferences("Login", 0).edit().putString("token", token).commit();
        return launch(NewsActivity.class, new Intent());
    }

    @Test
    public void newsLoadsPullRefreshesAndLoadsMoreUntilNoMore() {
        NewsActivity n = openNews("tk-7f3a9c");
        await(() -> n.newsList.size() == 10);
        assertEquals(View.GONE, n.loadingView.getVisibility());
        JsonArray news = new JsonArray();
        news.add(backend.store.getAsJsonArray("news").get(0).deepCopy());
        news.get(0).getAsJsonObject().addProperty("message", "新课上线");
        news.addAll(backend.store.getAsJsonArray("news"));
        backend.store.add("news", news);
        n.refreshView.startRefresh();
        await(() -> n.newsList.get(0).message.equals("新课上线"));
        idle();
        n.refreshView.startLoadMore();
        await(() -> n.newsList.size() == 13);
        idle();
        n.refreshView.startLoadMore();
        await(() -> "没有更多消息了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, n.newsList.size());
    }

    @Test
    public void newsMessageOpensDetailWhoseCourseLinkOpensTheVideo() {
        NewsActivity n = openNews("tk-7f3a9c");
        await(() -> n.newsList.size() == 10);
        n.lvNews.performItemClick(null, 1, 1);
        NewsDetailActivity d = launch(NewsDetailActivity.class, shadowOf(n).getNextStartedActivity());
        assertEquals("第二课 横与竖 已更新", d.tvContent.getText().toString());
        Spannable text = (Spannable) d.tvContent.getText();
        text.getSpans(0, text.length(), NewsLinkSpan.class)[0].onClick(d.tvContent);
        Intent video = shadowOf(d).getNextStartedActivity();
        assertEquals(".activity.MajiaVideoDetailActivity", video.getComponent().getShortClassName());
        assertEquals("1 102", video.getStringExtra("cid") + " " + video.getStringExtra("vid"));
    }

    @Test
    public void emptyNewsShowsEmptyViewAndInvalidTokenLogsOut() {
        backend.store.add("news", new JsonArray());
        NewsActivity n = openNews("tk-7f3a9c");
        await(() -> n.emptyView.getVisibility() == View.VISIBLE);
        NewsActivity expired = openNews("old");
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(getApplication().getSharedPreferences("Login", 0).contains("token"));
        assertEquals(".activity.LoginActivity", started(expired));
    }
}
