/*
 * Robolectric tests for the homework screens. Each test launches one activity through the Screens
 * base and drives it with clicks or with direct gesture-callback calls. It then asserts on toasts,
 * dialogs, started intents, window attributes and the fake backend's store. launch, await and
 * backend all come from the base class. await is used wherever the result comes back from the
 * backend after the click rather than during it.
 */
package com.valrira.hpsynccourse.activity;

import android.app.AppOpsManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class HomeworkScreensTest extends Screens {

    @Test
    public void questionErrorReportedAndDialogClosed() {
        // The progress dialog must be showing right after the click and closed only once the
        // success toast appears, so the report goes through the backend asynchronously. The
        // backend then records the qid as the first entry of questionFeedbacks.
        DoHomeworkActivity a = launch(DoHomeworkActivity.class, new Intent().putExtra("qid", "q7"));
        a.tvReport.performClick();
        assertTrue(DoHomeworkActivity.getProgressDialog(a).isShowing());
        await(() -> "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DoHomeworkActivity.getProgressDialog(a).isShowing());
        assertEquals("q7", backend.store.getAsJsonArray("questionFeedbacks").get(0).getAsString());
        // Without a qid extra the report is refused with a "question does not exist" toast, and
        // the progress dialog still ends up closed.
        DoHomeworkActivity none = launch(DoHomeworkActivity.class, new Intent());
        none.tvReport.performClick();
        await(() -> "题目不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DoHomeworkActivity.getProgressDialog(none).isShowing());
    }

    @Test
    public void controllerBackLeavesHomework() {
        DoHomeworkActivity a = launch(DoHomeworkActivity.class, new Intent().putExtra("qid", "q7"));
        a.mediaController.findViewById(R.id.tv_controller_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void leftSwipeDownDimsOrAsksForGrant() {
        OldDoHomeworkActivity a = launch(OldDoHomeworkActivity.class, new Intent());
        View overlay = OldDoHomeworkActivity.getBrightnessVolumeContainer(a);
        // From brightness 50, one left-down step lands on 45, so a step lowers it by 5. The
        // window's screenBrightness takes the percentage divided by 100, which gives 0.45.
        a.videoView.setBrightness(50);
        a.videoView.onGestureLeftDownListener.callback(true, false);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("亮度", OldDoHomeworkActivity.getBrightnessVolumeType(a).getText().toString());
        assertEquals("45%", OldDoHomeworkActivity.getBrightnessVolumePercent(a).getText().toString());
        assertEquals(0.45f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        // From 3, another step of 5 would go below zero, so the value is held at 0%. The second
        // callback argument true is the end of the gesture and hides the overlay.
        a.videoView.setBrightness(3);
        a.videoView.onGestureLeftDownListener.callback(false, true);
        assertEquals("0%", OldDoHomeworkActivity.getBrightnessVolumePercent(a).getText().toString());
        assertEquals(View.GONE, overlay.getVisibility());
        // With the write-settings app op denied, the same gesture opens the system screen for
        // granting that permission to this package instead of changing the window. The video
        // view's brightness then reads 0.
        shadowOf(getApplication().getSystemService(AppOpsManager.class)).setMode("android:write_settings", android.os.Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ERRORED);
        a.videoView.onGestureLeftDownListener.callback(true, false);
        Intent grant = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        assertEquals("package:com.valrira.hpsynccourse", grant.getDataString());
        assertEquals(0, a.videoView.getBrightness());
    }

    @Test
    public void optionSelectedOthersCleared() {
        OldDoHomeworkActivity a = launch(OldDoHomeworkActivity.class, new Intent());
        // Option 0 starts selected so the test shows that clicking another option clears it.
        // Afterwards only the clicked option is selected.
        a.options[0].setSelected(true);
        a.options[4].performClick();
        for (TextView option : a.options) {
            assertEquals(option == a.options[4], option.isSelected());
        }
        // For options index 4, selectedOption holds 6, so the stored value is not the array index
        // itself.
        assertEquals(6, a.selectedOption);
    }

    @Test
    public void submitClosesWithResultOrShowsPanel() {
        // With finishOnSubmit, submitting finishes the screen with result code 5026 and a success
        // toast.
        HomeworkExerciseActivity closing = launch(HomeworkExerciseActivity.class, new Intent().putExtra("finishOnSubmit", true));
        closing.tvSubmit.performClick();
        assertEquals(5026, shadowOf(closing).getResultCode());
        assertTrue(closing.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Without the extra, the screen stays open. The panel and its text both become visible and
        // run the same show animation object.
        HomeworkExerciseActivity staying = launch(HomeworkExerciseActivity.class, new Intent());
        staying.tvSubmit.performClick();
        assertFalse(staying.isFinishing());
        assertEquals(View.VISIBLE, staying.flPanel.getVisibility());
        assertEquals(View.VISIBLE, staying.tvPanel.getVisibility());
        assertSame(HomeworkExerciseActivity.getShowAnimation(staying), staying.flPanel.getAnimation());
        assertSame(HomeworkExerciseActivity.getShowAnimation(staying), staying.tvPanel.getAnimation());
    }

    @Test
    public void vipEntryOpensVipScreenWithItsState() {
        HomeworkListActivity a = launch(HomeworkListActivity.class, new Intent());
        // The VIP entry gets its click listener only after the list data has loaded, so clicking
        // before this wait would do nothing.
        await(() -> a.tvVip.hasOnClickListeners());
        a.tvVip.performClick();
        // The started screen receives the VIP flag, the expiry date and the remaining days as
        // extras, with the days passed as a string.
        Intent vip = shadowOf(a).getNextStartedActivity();
        assertEquals(UserVipActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getBooleanExtra("is_vip", false));
        assertEquals("2027-06-30", vip.getStringExtra("datetime"));
        assertEquals("196", vip.getStringExtra("days"));
    }
}
