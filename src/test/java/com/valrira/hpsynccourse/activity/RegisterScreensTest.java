/*
 * Exercises registration: the password-strength indicator on GetPasswordBack, the identity screen
 * that saves a role and opens the detail screen for a result, and the detail screen whose grade
 * and subject popups must be filled before entering. The helpers detail, choose and confirmSubject
 * wrap the popup steps so each test reads as a sequence of choices. The jumpClass extra is carried
 * from identity to detail to the final started activity, and what the backend's user object holds
 * is checked after each submit.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class RegisterScreensTest extends Screens {

    @Test
    public void passwordStrengthFollowsTyping() {
        // The strength background follows each setText: letters only give the low drawable,
        // letters with digits the mid one.
        GetPasswordBack a = launch(GetPasswordBack.class, new Intent());
        GetPasswordBack.getPasswordInput(a).setText("abcdef");
        assertEquals(R.drawable.password_low, shadowOf(GetPasswordBack.getStrengthView(a).getBackground()).getCreatedFromResId());
        GetPasswordBack.getPasswordInput(a).setText("abc123");
        assertEquals(R.drawable.password_mid, shadowOf(GetPasswordBack.getStrengthView(a).getBackground()).getCreatedFromResId());
    }

    @Test
    public void identitySubmittedOpensDetailInfoOrToastsRefusal() {
        RegisterIdentityInfoActivity a = launch(RegisterIdentityInfoActivity.class, new Intent().putExtra("jumpClass", "LoginActivity"));
        // Submitting with no radio button checked is refused locally with a toast, the loading
        // dialog closes again, and nothing is started.
        a.tvSubmit.performClick();
        await(() -> "请选择您的身份".equals(ShadowToast.getTextOfLatestToast()) && !a.loadingDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.rgIdentity.check(R.id.rb_parent);
        a.tvSubmit.performClick();
        await(() -> !a.loadingDialog.isShowing());
        // The detail screen is opened for a result with request code 5009 and the jumpClass
        // forwarded; receiving RESULT_OK for it makes the identity screen finish.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RegisterDetailInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(5009, next.requestCode);
        assertEquals("LoginActivity", next.intent.getStringExtra("jumpClass"));
        assertEquals("家长", backend.store.getAsJsonObject("user").get("identity").getAsString());
        shadowOf(a).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    /**
     * Waits until the subject adapter holds its two items, so popups opened later have data.
     */
    static RegisterDetailInfoActivity detail() {
        RegisterDetailInfoActivity a = launch(RegisterDetailInfoActivity.class, new Intent().putExtra("jumpClass", "LoginActivity"));
        await(() -> a.subjectAdapter.items.size() == 2);
        return a;
    }

    /** Opens the label's popup and taps a row of its list (the popup, or its view of that id). */
    static void choose(View label, int listId, int position) {
        label.performClick();
        View content = shadowOf(getApplication()).getLatestPopupWindow().getContentView();
        // tvGrade passes 0 because its popup content is the list itself; tvSubject passes
        // rv_subject because its list sits inside a larger layout.
        tap(listId == 0 ? (RecyclerView) content : content.findViewById(listId), position);
    }

    /**
     * The confirm button lives inside the subject popup, not the activity layout.
     */
    static void confirmSubject(RegisterDetailInfoActivity a) {
        RegisterDetailInfoActivity.getSubjectPopup(a).getContentView().findViewById(R.id.tv_subject_confirm).performClick();
    }

    @Test
    public void gradeChosenButSectionTitleIgnored() {
        RegisterDetailInfoActivity a = detail();
        // Row 0 of the grade list is a section title: choosing it keeps the placeholder and a null
        // grade, while row 2 sets 二年级 with id "2" in black bold text.
        choose(a.tvGrade, 0, 0);
        assertEquals("请选择您的年级", a.tvGrade.getText().toString());
        assertNull(RegisterDetailInfoActivity.getSelectedGrade(a));
        choose(a.tvGrade, 0, 2);
        assertEquals("二年级", a.tvGrade.getText().toString());
        assertEquals("2", RegisterDetailInfoActivity.getSelectedGrade(a));
        assertEquals(0xff000000, a.tvGrade.getCurrentTextColor());
        assertEquals(Typeface.BOLD, a.tvGrade.getTypeface().getStyle());
    }

    @Test
    public void subjectAndModuleChosenOrPlaceholder() {
        RegisterDetailInfoActivity a = detail();
        // Confirming with nothing chosen keeps the placeholder in grey 0xffb3b3b3.
        a.tvSubject.performClick();
        confirmSubject(a);
        assertEquals("请选择您想学习的学科", a.tvSubject.getText().toString());
        assertEquals(0xffb3b3b3, a.tvSubject.getCurrentTextColor());
        choose(a.tvSubject, R.id.rv_subject, 0);
        RecyclerView modules = RegisterDetailInfoActivity.getSubjectPopup(a).getContentView().findViewById(R.id.rv_module);
        // Choosing subject 0 loads its two modules; module row 1 gives the joined label and
        // subject id 1, and confirming closes the popup.
        await(() -> modules.getChildCount() == 2);
        modules.getChildAt(1).performClick();
        confirmSubject(a);
        assertEquals("硬笔书法——行书", a.tvSubject.getText().toString());
        assertEquals(1, RegisterDetailInfoActivity.getSubjectId(a));
        assertEquals(Typeface.BOLD, a.tvSubject.getTypeface().getStyle());
        assertFalse(RegisterDetailInfoActivity.getSubjectPopup(a).isShowing());
    }

    @Test
    public void enterEnabledOnlyWithNameGradeAndSubject() {
        RegisterDetailInfoActivity a = detail();
        // Grade and subject alone leave enter disabled; the name is typed afterward and the
        // subject confirmed again, which is when enter becomes enabled.
        choose(a.tvGrade, 0, 1);
        choose(a.tvSubject, R.id.rv_subject, 1);
        confirmSubject(a);
        assertEquals("软笔书法", a.tvSubject.getText().toString());
        assertFalse(a.tvEnterHost.isEnabled());
        a.etName.setText("小明");
        confirmSubject(a);
        assertTrue(a.tvEnterHost.isEnabled());
    }

    @Test
    public void enterSavesDetailsThenOpensJumpClassWithOk() {
        RegisterDetailInfoActivity a = detail();
        a.etName.setText("小明");
        choose(a.tvGrade, 0, 2);
        choose(a.tvSubject, R.id.rv_subject, 1);
        confirmSubject(a);
        // Enter finishes with RESULT_OK and starts the class named by jumpClass; the saved user
        // holds grade 2, subject 2 from row 1, and module 0 since no module was picked.
        a.tvEnterHost.performClick();
        await(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject user = backend.store.getAsJsonObject("user");
        assertEquals("小明 2 2 0", String.join(" ", user.get("name").getAsString(), user.get("grade").getAsString(),
                user.get("subject").getAsString(), user.get("module").getAsString()));
    }
}
