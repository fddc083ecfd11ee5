/*
 * Screen tests for the course center, course records, the daily and single exercises, the question
 * store and several closing buttons. Each test launches its screen against the fresh backend from
 * Screens and drives it with clicks, touches and looper waits. The expected counts and texts
 * depend on the backend's stored data, which some tests change first. The helpers read a
 * TextView's text, tap popup rows, open the default preferences and describe the next started
 * activity.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class CourseExerciseScreensTest extends Screens {

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a popup's row as a finger does. */
    static void tap(PopupWindow popup, int position) {
        // First idles 100 ms of looper time so the popup's list lays out its rows. DOWN and UP
        // then come 50 ms apart at x 5, five pixels below the row's top.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) popup.getContentView();
        int y = list.getLayoutManager().findViewByPosition(position).getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, y, 0));
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(getApplication());
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Gives the short class name and the cid extra, or the subject extra when there is no cid,
        // as in .activity.VideoDetailActivity 1.
        return next.getComponent().getShortClassName() + " " + next.getExtras().get(next.hasExtra("cid") ? "cid" : "subject");
    }

    @Test
    public void choosingVersionResetsGradeThenLoadsCoursesOrReopensGrades() {
        CourseCenterActivity a = launch(CourseCenterActivity.class, new Intent());
        // Three courses load at first. Choosing version 0 reloads the list to two, and then grade
        // 1 narrows it to one.
        await(() -> a.lvCourse.getCount() == 3);
        a.tvVersion.performClick();
        tap(CourseCenterActivity.getVersionPopup(a), 0);
        await(() -> a.lvCourse.getCount() == 2);
        assertEquals("人教版 ▾", text(a.tvVersion));
        a.cbGrade.setChecked(true);
        // Checking cbGrade opens the grade popup, which is found as the application's latest
        // popup.
        tap(shadowOf(getApplication()).getLatestPopupWindow(), 1);
        await(() -> a.lvCourse.getCount() == 1);
        assertEquals("八年级 ▾", text(a.tvGrade));
        a.tvVersion.performClick();
        // Choosing another version resets the grade label and grade list and reopens the grade
        // popup without loading, so the backend sees only three requests.
        tap(CourseCenterActivity.getVersionPopup(a), 1);
        assertEquals("北师大版 ▾ 年级 ▾ [七年级]", text(a.tvVersion) + " " + text(a.tvGrade) + " " + CourseCenterActivity.getGradeNames(a));
        assertTrue(a.cbGrade.isChecked() && shadowOf(getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(3, backend.requests.size());
    }

    @Test
    public void courseRecordsOpenBoughtCourseOrItsDetailAndGoBack() {
        // Clears the recorded analytics events, so the later comparison sees only this test's two.
        MobclickAgent.events.clear();
        CourseRecordActivity a = launch(CourseRecordActivity.class, new Intent());
        await(() -> a.adapter.getCount() == 2);
        // Row 0 opens the video screen and row 1 the detail screen, both with a cid extra, and
        // each click logs the same event.
        a.adapter.getView(0, null, null).performClick();
        assertEquals(".activity.VideoDetailActivity 1", started(a));
        a.adapter.getView(1, null, null).performClick();
        assertEquals(".activity.CourseDetailActivity 2", started(a));
        assertEquals("[course_havebuy_allexercise, course_havebuy_allexercise]", MobclickAgent.events.toString());
        a.findViewById(R.id.tv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void dayQuestionsBecomePagesAndAreSaved() {
        ExerciseOnceDayActivity a = launch(ExerciseOnceDayActivity.class, new Intent().putExtra("subject", 1));
        // Waits for both the saved date map and the first page label. The saved question map is
        // JSON keyed by subject and starts with question id 11.
        await(() -> prefs().contains("EXERCISE_ONCEDAY_DATE_MAP") && "1/3".equals(text(a.tvProgress)));
        assertEquals(3, a.vpQuestion.getAdapter().getCount());
        assertTrue(prefs().getString("EXERCISE_ONCEDAY_QUESTION_MAP", "").startsWith("{\"1\":[{\"id\":11"));
    }

    @Test
    public void subjectSavedTodayOpensWithoutFetchingAndOthersStaySaved() {
        // Copies subject 1's questions to subject 3, so both subjects have data.
        backend.store.getAsJsonObject("questions").add("3", backend.store.getAsJsonObject("questions").get("1"));
        // Opens subjects 1, 3, then 1 again. The second opening of subject 1 is already saved
        // today, so only two fetches reach the backend, and both subjects stay saved.
        for (int subject : new int[] {1, 3, 1}) {
            ExerciseOnceDayActivity a = launch(ExerciseOnceDayActivity.class, new Intent().putExtra("subject", subject));
            await(() -> prefs().getString("EXERCISE_ONCEDAY_DATE_MAP", "").contains("\"" + subject + "\"") && "1/3".equals(text(a.tvProgress)));
        }
        assertEquals(2, Collections.frequency(backend.requests, "exercise/questions"));
        // The regex accepts keys 1 and 3 in either order.
        assertTrue(prefs().getString("EXERCISE_ONCEDAY_QUESTION_MAP", "").matches("\\{\"[13]\":\\[.*\\],\"[13]\":\\[.*"));
    }

    @Test
    public void subjectWithoutQuestionsIsToldAndNothingSaved() {
        launch(ExerciseOnceDayActivity.class, new Intent().putExtra("subject", 2));
        // A subject with no questions shows the toast, and no question map is written.
        await(() -> "该题库暂无题目".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().contains("EXERCISE_ONCEDAY_QUESTION_MAP"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void pagingQuestionsMovesNumberAndAnswerHint() {
        ExerciseSingleActivity a = launch(ExerciseSingleActivity.class, new Intent().putExtra("subject", 1));
        await(() -> "1/3".equals(text(a.tvNumber)));
        // getInputHolder gives the answer box, whose hint follows the current question.
        EditText answer = ExerciseSingleActivity.getInputHolder(a).editDesc;
        assertEquals("笔画数", answer.getHint());
        a.rvQuestion.smoothScrollToPosition(2);
        // Two seconds of looper time let the smooth scroll finish and go idle, so the screen takes
        // up the new page.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3/3 收笔写法", text(a.tvNumber) + " " + answer.getHint());
    }

    @Test
    public void bankWithoutQuestionsIsToldAsMissing() {
        // An empty array for subject 3 means the bank exists but holds nothing, so the number
        // label stays empty.
        backend.store.getAsJsonObject("questions").add("3", new JsonArray());
        ExerciseSingleActivity a = launch(ExerciseSingleActivity.class, new Intent().putExtra("subject", 3));
        await(() -> "该题库暂无题目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a.tvNumber));
    }

    @Test
    public void questionStoreOpensTappedBankAndRulesLinkOpensRules() {
        QuestionStoreActivity a = launch(QuestionStoreActivity.class, new Intent());
        await(() -> a.lvBank.getCount() == 2);
        // A click at position 1 opens the second bank, and the started screen gets subject extra
        // 2.
        a.lvBank.performItemClick(null, 1, 1);
        assertEquals(".activity.QuestionBankSActivity 2", started(a));
        ExerciseOnlineActivity online = launch(ExerciseOnlineActivity.class, new Intent());
        online.findViewById(R.id.tv_rule).performClick();
        assertEquals(".activity.ExerciseRuleActivity", shadowOf(online).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void closingButtonsOfResultAnswerAndOnlineExerciseScreens() {
        AIPracticeResultActivity result = launch(AIPracticeResultActivity.class, new Intent());
        result.findViewById(R.id.tv_finish).performClick();
        assertTrue(result.isFinishing());
        AnswerDetailActivity answer = launch(AnswerDetailActivity.class, new Intent());
        answer.findViewById(R.id.v_overlay).performClick();
        assertEquals(View.GONE, answer.findViewById(R.id.v_overlay).getVisibility());
        OnlineExerciseWebDisActivity web = launch(OnlineExerciseWebDisActivity.class, new Intent());
        web.findViewById(R.id.tv_back).performClick();
        // tv_back finishes with result code 19 and returns the activity's own intent, while
        // tv_close finishes with RESULT_CANCELED.
        assertTrue(web.isFinishing() && shadowOf(web).getResultCode() == 19 && shadowOf(web).getResultIntent() == web.getIntent());
        OnlineExerciseWebDisActivity web2 = launch(OnlineExerciseWebDisActivity.class, new Intent());
        web2.findViewById(R.id.tv_close).performClick();
        assertTrue(web2.isFinishing() && shadowOf(web2).getResultCode() == Activity.RESULT_CANCELED);
    }
}
