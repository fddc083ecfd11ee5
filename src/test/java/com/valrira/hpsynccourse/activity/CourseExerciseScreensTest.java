package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CourseExerciseScreensTest extends Screens {

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps a row of a list shown in a popup, as a finger does. */
    static void tap(PopupWindow popup, int position) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = (RecyclerView) popup.getContentView();
        View row = list.getLayoutManager().findViewByPosition(position);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, row.getTop() + 5, 0));
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getExtras().get(next.hasExtra("cid") ? "cid" : "subject");
    }

    @Test
    public void choosingVersionResetsGradeThenLoadsCoursesOrReopensGrades() {
        CourseCenterActivity a = launch(CourseCenterActivity.class, new Intent());
        await(() -> a.lvCourse.getCount() == 3);
        a.tvVersion.performClick();
        tap(CourseCenterActivity.getVersionPopup(a), 0);
        await(() -> a.lvCourse.getCount() == 2);
        assertEquals("人教版 ▾", text(a.tvVersion));
        a.cbGrade.setChecked(true);
        tap(latestPopup(), 1);
        await(() -> a.lvCourse.getCount() == 1);
        assertEquals("八年级 ▾", text(a.tvGrade));
        a.tvVersion.performClick();
        tap(CourseCenterActivity.getVersionPopup(a), 1);
        assertEquals("北师大版 ▾", text(a.tvVersion));
        assertEquals("年级 ▾", text(a.tvGrade));
        assertTrue(a.cbGrade.isChecked() && latestPopup().isShowing());
        assertEquals("[七年级]", CourseCenterActivity.getGradeNames(a).toString());
        assertEquals(3, backend.requests.size());
    }

    @Test
    public void courseRecordsOpenBoughtCourseOrItsDetailAndGoBack() {
        MobclickAgent.events.clear();
        CourseRecordActivity a = launch(CourseRecordActivity.class, new Intent());
        await(() -> a.lvCourse.getCount() == 2);
        a.adapter.getView(0, null, a.lvCourse).performClick();
        assertEquals(".activity.VideoDetailActivity 1", started(a));
        a.adapter.getView(1, null, a.lvCourse).performClick();
        assertEquals(".activity.CourseDetailActivity 2", started(a));
        assertEquals("[course_havebuy_allexercise, course_havebuy_allexercise]", MobclickAgent.events.toString());
        a.tvBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void dayQuestionsBecomePagesAndAreKeptForTheDay() {
        ExerciseOnceDayActivity a = launch(ExerciseOnceDayActivity.class, new Intent().putExtra("subject", 1));
        await(() -> PreferenceManager.getDefaultSharedPreferences(a).contains("EXERCISE_ONCEDAY_DATE_MAP"));
        await(() -> "1/3".equals(text(a.tvProgress)) && a.vpQuestion.getAdapter().getCount() == 3);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getString("EXERCISE_ONCEDAY_QUESTION_MAP", "").contains("竖画收笔"));
        ExerciseOnceDayActivity again = launch(ExerciseOnceDayActivity.class, new Intent().putExtra("subject", 1));
        await(() -> again.vpQuestion.getAdapter().getCount() == 3);
        assertEquals(1, backend.requests.size());
    }

    @Test
    public void subjectWithoutQuestionsBuildsAndKeepsNothing() throws Exception {
        ExerciseOnceDayActivity a = launch(ExerciseOnceDayActivity.class, new Intent().putExtra("subject", 9));
        await(() -> backend.requests.size() == 1);
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, a.vpQuestion.getAdapter().getCount());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).contains("EXERCISE_ONCEDAY_QUESTION_MAP"));
    }

    @Test
    public void pagingQuestionsMovesNumberAndAnswerHint() {
        ExerciseSingleActivity a = launch(ExerciseSingleActivity.class, new Intent().putExtra("subject", 1));
        await(() -> "1/3".equals(text(a.tvNumber)));
        assertEquals("填写笔画数", ExerciseSingleActivity.getInputHolder(a).editDesc.getHint().toString());
        a.rvQuestion.smoothScrollToPosition(2);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3/3", text(a.tvNumber));
        assertEquals("写出两种收笔", ExerciseSingleActivity.getInputHolder(a).editDesc.getHint().toString());
    }

    @Test
    public void questionStoreOpensTappedBankAndRulesLinkOpensRules() {
        QuestionStoreActivity a = launch(QuestionStoreActivity.class, new Intent());
        await(() -> a.lvBank.getCount() == 2);
        a.lvBank.performItemClick(null, 1, 1);
        assertEquals(".activity.QuestionBankSActivity 2", started(a));
        ExerciseOnlineActivity online = launch(ExerciseOnlineActivity.class, new Intent());
        online.findViewById(R.id.tv_rule).performClick();
        assertEquals(ExerciseRuleActivity.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingButtonsOfResultAnswerAndOnlineExerciseScreens() {
        AIPracticeResultActivity result = launch(AIPracticeResultActivity.class, new Intent());
        result.findViewById(R.id.tv_finish).performClick();
        assertTrue(result.isFinishing());
        AnswerDetailActivity answer = launch(AnswerDetailActivity.class, new Intent());
        AnswerDetailActivity.getOverlayView(answer).performClick();
        assertEquals(View.GONE, answer.findViewById(R.id.v_overlay).getVisibility());
        OnlineExerciseWebDisActivity web = launch(OnlineExerciseWebDisActivity.class, new Intent().putExtra("id", "7"));
        web.findViewById(R.id.tv_back).performClick();
        assertEquals(19, shadowOf(web).getResultCode());
        assertEquals("7", shadowOf(web).getResultIntent().getStringExtra("id"));
        assertTrue(web.isFinishing());
        OnlineExerciseWebDisActivity web2 = launch(OnlineExerciseWebDisActivity.class, new Intent());
        web2.findViewById(R.id.tv_close).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web2).getResultCode());
        assertTrue(web2.isFinishing());
    }
}
