package com.valrira.hpsynccourse.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

public class ClassScreensTest extends Screens {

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
        type(dialog, " ", "K7P2Q9");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(dialog, "李雷", "");
        assertEquals("请输入班级码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests.isEmpty());
        type(dialog, "李雷", "K7P2Q8");
        await(() -> "班级码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(dialog, "李雷", "K7P2Q9");
        await(() -> !dialog.isShowing());
        assertEquals("已加入三年级二班", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"李雷\"]", backend.store.getAsJsonArray("classes").get(0).getAsJsonObject().get("members").toString());
    }

    @Test
    public void tabsSwitch() {
        MyClassActivity c = launch(MyClassActivity.class, new Intent());
        assertTrue(c.llTabs.getChildAt(0).isSelected());
        c.llTabs.getChildAt(1).performClick();
        assertTrue(c.llTabs.getChildAt(1).isSelected() && !c.llTabs.getChildAt(0).isSelected());
    }

    @Test
    public void inviteCodeIsCopied() {
        InviteClassMemberActivity i = launch(InviteClassMemberActivity.class, new Intent().putExtra("invite_code", "K7P2Q9"));
        i.findViewById(R.id.tv_copy).performClick();
        assertEquals("K7P2Q9", getApplication().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceButtonTogglesEmojiPanelAndKeyboardAndResetsReply() {
        DiscussDetailActivity d = launch(DiscussDetailActivity.class, new Intent());
        View face = d.findViewById(R.id.tv_face), root = d.findViewById(R.id.ll_root);
        d.etDiscuss.setHint("回复小明");
        d.replyId = 7;
        face.performClick();
        assertTrue(d.llFaceContainer.isShown());
        face.performClick();
        assertEquals(View.GONE, d.llFaceContainer.getVisibility());
        assertEquals("说点什么吧", d.etDiscuss.getHint().toString());
        assertNull(d.replyId);
        d.onLayoutChange(root, 0, 0, 0, 1000, 0, 0, 0, 1800); // the keyboard comes up
        face.performClick();
        assertTrue(d.facePending && !d.llFaceContainer.isShown());
        d.onLayoutChange(root, 0, 0, 0, 1800, 0, 0, 0, 1000); // and goes
        assertTrue(d.llFaceContainer.isShown());
    }

    @Test
    public void medalPopupClosesAndRankBackCloses() {
        MedalActivity m = launch(MedalActivity.class, new Intent());
        m.findViewById(R.id.tv_medal).performClick();
        assertTrue(m.medalPopup.isShowing());
        m.medalPopup.getContentView().performClick();
        assertFalse(m.medalPopup.isShowing());
        RankActivity r = launch(RankActivity.class, new Intent());
        r.findViewById(R.id.tv_back).performClick();
        assertTrue(r.isFinishing());
    }
}
