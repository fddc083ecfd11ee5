/*
 * Covers the settings screens: switches saved to default preferences and to the push alias,
 * dialogs that lead to system settings or send feedback, profile fields saved to the backend, and
 * error toasts once the backend is stopped. Tests shape state with signIn and backend.store, act
 * through clicks and the dialog helpers press and dialog, and wait with awaitToast for the toast
 * that marks each asynchronous reply. WebDisActivity runs over a faked mobile connection to check
 * that its page loads only once the mobile-data switch is on.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.net.*;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.umeng.message.PushAgent;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;
import com.valrira.hpsynccourse.adapter.RvModulePopAdapter;
import com.valrira.hpsynccourse.adapter.RvSubjectPopAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingScreensTest extends Screens {

    /**
     * Each request in these tests ends in a toast, so waiting for its text is waiting for the
     * reply.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void settingSwitchesStoreMobileDataAndAddOrDeleteThePushAlias() {
        signIn("13812345678");
        SettingActivity a = launch(SettingActivity.class, new Intent());
        // The card-net switch writes CARD_NET_SWITCH to default preferences; the push switch adds
        // an alias of type hpsynccourse holding the signed-in phone, and a second tap removes it.
        a.swCardNet.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("CARD_NET_SWITCH", false));
        a.swPush.performClick();
        assertEquals("13812345678", PushAgent.getInstance(a).aliases.get("hpsynccourse"));
        await(() -> true);
        a.swPush.performClick();
        assertNull(PushAgent.getInstance(a).aliases.get("hpsynccourse"));
    }

    @Test
    public void userSettingPermissionRowOpensTheAppDetails() {
        UserSettingActivity a = launch(UserSettingActivity.class, new Intent());
        // The permission row opens a dialog whose negative button starts the system app-details
        // screen for this package and closes the dialog.
        a.findViewById(R.id.tv_permission).performClick();
        press(BUTTON_NEGATIVE);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.valrira.hpsynccourse", details.getDataString());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void subjectPopupShowsTheModulesOfTheTappedSubject() {
        UserSettingActivity a = launch(UserSettingActivity.class, new Intent());
        a.tvStudy.performClick();
        // subjectPopup is still null right after the tap, so the wait checks for null before
        // isShowing.
        await(() -> a.subjectPopup != null && a.subjectPopup.isShowing());
        RecyclerView subjects = a.subjectPopup.getContentView().findViewById(R.id.rv_subject);
        RecyclerView modules = a.subjectPopup.getContentView().findViewById(R.id.rv_module);
        // Tapping subject row 1 marks it selected and replaces the module list with that subject's
        // modules.
        tap(subjects, 1);
        assertEquals(1, ((RvSubjectPopAdapter) subjects.getAdapter()).getSelectedPosition());
        assertEquals("隶书", ((RvModulePopAdapter) modules.getAdapter()).items.get(0).getName());
    }

    @Test
    public void emailBackAndNameCloseLeaveTheirScreens() {
        EmailSettingActivity email = launch(EmailSettingActivity.class, new Intent());
        email.findViewById(R.id.tv_back).performClick();
        assertTrue(email.isFinishing());
        NamesettingActivity name = launch(NamesettingActivity.class, new Intent());
        name.findViewById(R.id.tv_back).performClick();
        assertTrue(name.isFinishing());
    }

    @Test
    public void phoneBindStoresEachNewCsrfTokenAndClosesOnceBound() {
        signIn("13812345678");
        PhoneSettingActivity a = launch(PhoneSettingActivity.class, new Intent());
        a.etPhone.setText("13900001111");
        a.tvGetCode.performClick();
        awaitToast("验证码已发送");
        a.etCode.setText("000000");
        // The send button is locked while the request is out and unlocked, with its label
        // restored, once the wrong code is refused.
        a.btnSend.performClick();
        assertFalse(a.btnSend.isClickable());
        awaitToast("验证码错误");
        assertTrue(a.btnSend.isClickable());
        assertEquals("确认修改", a.btnSend.getText().toString());
        // The value saved under csrf_code_value must equal the backend's latest csrf value, so
        // each response's new token replaces the stored one.
        assertEquals(backend.store.getAsJsonObject("csrf").get("value").getAsString(), a.getSharedPreferences("Login", 0).getString("csrf_code_value", null));
        // Reads the code the backend issued for the new number, so this attempt binds, finishes
        // the screen and stores the phone.
        a.etCode.setText(backend.store.getAsJsonObject("verifyCodes").get("13900001111").getAsString());
        a.btnSend.performClick();
        awaitToast("绑定成功");
        assertTrue(a.isFinishing());
        assertEquals("13900001111", backend.store.getAsJsonObject("user").get("phone").getAsString());
    }

    @Test
    public void placeIsSavedAndAnUnreachableServerIsReported() {
        PlaceSettingActivity a = launch(PlaceSettingActivity.class, new Intent());
        a.etPlace.setText("浙江 杭州");
        a.findViewById(R.id.tv_save).performClick();
        await(a::isFinishing);
        assertEquals("浙江 杭州", backend.store.getAsJsonObject("user").get("place").getAsString());
        // After the stop, saving cannot connect; the screen toasts and stays open.
        backend.stop();
        PlaceSettingActivity b = launch(PlaceSettingActivity.class, new Intent());
        b.findViewById(R.id.tv_save).performClick();
        awaitToast("连接服务器失败，请重试");
        assertFalse(b.isFinishing());
    }

    @Test
    public void schoolIsShownThenSavedWithItsRefusalAndUnreachableServer() {
        backend.store.getAsJsonObject("user").addProperty("school", "第一中学");
        SchoolSettingActivity a = launch(SchoolSettingActivity.class, new Intent());
        // The stored school is loaded into the field first; a blank save is then refused locally.
        await(() -> a.etSchool.getText().toString().equals("第一中学"));
        a.etSchool.setText(" ");
        a.findViewById(R.id.tv_save).performClick();
        awaitToast("请输入学校名称");
        a.etSchool.setText("实验中学");
        a.findViewById(R.id.tv_save).performClick();
        awaitToast("修改成功");
        assertTrue(a.isFinishing());
        assertEquals("实验中学", backend.store.getAsJsonObject("user").get("school").getAsString());
        backend.stop();
        // With the backend stopped, even the initial load of a fresh screen reports the connection
        // failure.
        launch(SchoolSettingActivity.class, new Intent());
        awaitToast("连接服务器失败，请重试");
    }

    @Test
    public void chosenSubjectsAreSentAsIdsWhileTheButtonIsLocked() {
        SubjectSettingActivity a = launch(SubjectSettingActivity.class, new Intent());
        // With nothing chosen the submit is refused and the button stays clickable.
        a.submitView.performClick();
        awaitToast("请至少选择一门学科");
        assertTrue(a.submitView.isClickable());
        for (View v : new View[]{a.subject1View, a.subject3View, a.subject9View}) {
            v.performClick();
        }
        // While sending, the button reads 提交中… and is not clickable; the three chosen views go out
        // as ids joined by commas, 1,3,9.
        a.submitView.performClick();
        assertEquals("提交中…", a.submitView.getText().toString());
        assertFalse(a.submitView.isClickable());
        await(a::isFinishing);
        assertEquals("1,3,9", backend.store.getAsJsonObject("user").get("subjects").getAsString());
    }

    @Test
    public void feedbackIsSentOnlyWhenConfirmed() {
        SubmitFeedActivity a = launch(SubmitFeedActivity.class, new Intent());
        a.etContent.setText("希望增加夜间模式");
        a.findViewById(R.id.tv_save).performClick();
        // The negative button closes the confirm dialog without a request; only the positive one
        // sends the content.
        press(BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertTrue(backend.requests.isEmpty());
        a.findViewById(R.id.tv_save).performClick();
        press(BUTTON_POSITIVE);
        awaitToast("提交成功");
        assertEquals("希望增加夜间模式", backend.store.getAsJsonArray("feedbacks").get(0).getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageOverMobileDataWaitsForTheSettingsSwitch() {
        // Fakes an active mobile connection so the screen asks before loading over mobile data.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Intent page = new Intent().putExtra("url", "https://www.hpsynccourse.example/help");
        WebDisActivity a = launch(WebDisActivity.class, page);
        ArrayList<View> close = new ArrayList<>();
        // The close button is found by its text 暂不浏览; it closes the dialog but leaves the screen
        // open.
        dialog().getWindow().getDecorView().findViewsWithText(close, "暂不浏览", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertFalse(a.dialog.isShowing());
        assertFalse(a.isFinishing());
        WebDisActivity b = launch(WebDisActivity.class, page);
        // The positive button opens SettingActivity for a result and loads nothing yet.
        press(BUTTON_POSITIVE);
        assertFalse(b.dialog.isShowing());
        var settings = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertNull(shadowOf(b.webView).getLastLoadedUrl());
        // With CARD_NET_SWITCH now true, onActivityResult with the returned request code rereads
        // it and loads the url; the result code passed is 0, so loading does not depend on
        // RESULT_OK.
        PreferenceManager.getDefaultSharedPreferences(b).edit().putBoolean("CARD_NET_SWITCH", true).commit();
        b.onActivityResult(settings.requestCode, 0, null);
        assertEquals("https://www.hpsynccourse.example/help", shadowOf(b.webView).getLastLoadedUrl());
    }

    @Test
    public void aboutDialogShowsOnEveryTapClosesAndOpensTheSite() {
        AboutCJKTActivity a = launch(AboutCJKTActivity.class, new Intent());
        a.findViewById(R.id.tv_site).performClick();
        // The dialog is shown again on each tap; its open button closes it and starts an
        // ACTION_VIEW on the site address.
        assertTrue(a.aboutDialog.isShowing());
        a.aboutDialog.findViewById(R.id.tv_close_about_didi).performClick();
        assertFalse(a.aboutDialog.isShowing());
        a.findViewById(R.id.tv_site).performClick();
        assertTrue(a.aboutDialog.isShowing());
        a.aboutDialog.findViewById(R.id.tv_open_about_didi).performClick();
        assertFalse(a.aboutDialog.isShowing());
        Intent site = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.hpsynccourse.example/", site.getDataString());
    }

    @Test
    public void adTapOpensTheAdPage() {
        AdsActivity a = launch(AdsActivity.class, new Intent().putExtra("url", "https://www.hpsynccourse.example/ad"));
        // The ad image opens WebDisActivity with the url extra the ad screen received.
        a.ivAds.performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebDisActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.hpsynccourse.example/ad", page.getStringExtra("url"));
    }
}
