/*
 * Robolectric tests of VideoDetailActivityOld: asking a question, queuing a download at a chosen
 * bit rate, the description web view and the full-screen switch. open() waits only until the
 * activity's video field is set, and comments are awaited separately where a test needs them.
 * Toast text is read through VideoDetailActionsTest.toast(), and the dialog and launch helpers
 * come from Screens.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.valrira.hpsynccourse.activity.VideoDetailActionsTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActivityOldTest extends Screens {

    private static VideoDetailActivityOld open(String cid, String vid) {
        var a = launch(VideoDetailActivityOld.class, new Intent().putExtra("cid", cid).putExtra("vid", vid));
        await(() -> a.video != null);
        return a;
    }

    @Test
    public void askOnlyWhenBoughtThenSendReloadsCommentsOrToastsTheError() {
        // Touch mode is set before any launch so the focus checks on etComment, including the
        // later isInTouchMode check, run in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        var unbought = open("2", "201");
        // On an unbought course, the question button only toasts and leaves the input row hidden.
        unbought.findViewById(R.id.tv_question).performClick();
        assertEquals("购买了才可以提问哦，快去购买吧", toast());
        assertEquals(GONE, unbought.llCommentInput.getVisibility());
        var a = open("1", "102");
        await(() -> a.comments.size() == 2);
        a.findViewById(R.id.tv_question).performClick();
        assertEquals(VISIBLE, a.llCommentInput.getVisibility());
        assertTrue(a.etComment.isFocused());
        a.etComment.setText("收笔怎么顿？");
        a.tvSend.performClick();
        // The send button stays disabled while the comment request is pending. Tapping the mask
        // meanwhile hides the mask.
        assertFalse(a.tvSend.isEnabled());
        a.maskView.performClick();
        assertEquals(GONE, a.maskView.getVisibility());
        // After the reload, the new comment heads the list, the send button is enabled again, the
        // input row is hidden and etComment keeps focus.
        await(() -> a.comments.size() == 3);
        assertEquals("收笔怎么顿？", a.comments.get(0).getContent());
        assertTrue(a.etComment.isInTouchMode() && a.etComment.isFocused());
        assertTrue(a.tvSend.isEnabled());
        assertEquals(GONE, a.llCommentInput.getVisibility());
        a.findViewById(R.id.tv_question).performClick();
        // Sending with an empty box re-enables the button, toasts, and leaves the three comments
        // as they were.
        a.tvSend.performClick();
        await(() -> a.tvSend.isEnabled());
        assertEquals("评论内容不能为空", toast());
        assertEquals(3, a.comments.size());
    }

    @Test
    public void bitRateChoiceQueuesTheDownloadOnce() {
        // The store entry at index 1 loses question_num before launch, as in the other download
        // tests, so its download is offered.
        backend.store.getAsJsonObject("courses").getAsJsonObject("1").getAsJsonArray("videos").get(1).getAsJsonObject().remove("question_num");
        var a = open("1", "102");
        a.findViewById(R.id.tv_download).performClick();
        var dialog = dialog();
        ((ListView) dialog.findViewById(R.id.lv_pop)).performItemClick(null, 0, 0);
        assertEquals("下载任务已经增加到队列", toast());
        assertFalse(dialog.isShowing());
        // Choosing list position 0 stores bit rate 1 for this video. The second attempt at the
        // same video is refused as a duplicate.
        assertEquals(1, a.downloadDbManager.getDownloadInfo("5f2a9c1e0b_2").getBitrate());
        a.findViewById(R.id.tv_download).performClick();
        ((ListView) dialog().findViewById(R.id.lv_pop)).performItemClick(null, 0, 0);
        await(() -> "下载任务已经增加到队列，无需重复添加".equals(toast()));
    }

    @Test
    public void descriptionTurnsSingleLineAndControllerSwitchesFullScreen() {
        var a = open("1", "102");
        // The description reaches the web view through an evaluated setContent call. The bridge's
        // contentComplete makes the screen load setSingleLine.
        assertTrue(shadowOf(a.webView).getLastEvaluatedJavascript().startsWith("setContent(\"<p>第二课 横与竖"));
        ((VideoDetailActivityOld.JavascriptBridge) shadowOf(a.webView).getJavascriptInterface("android")).contentComplete();
        await(() -> "javascript: setSingleLine()".equals(shadowOf(a.webView).getLastLoadedUrl()));
        // Each click on the controller's full-screen button flips both the requested orientation
        // and the controller's land flag.
        a.mediaController.findViewById(R.id.tv_controller_full_screen).performClick();
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertTrue(a.mediaController.land);
        a.mediaController.findViewById(R.id.tv_controller_full_screen).performClick();
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(a.mediaController.land);
    }
}
