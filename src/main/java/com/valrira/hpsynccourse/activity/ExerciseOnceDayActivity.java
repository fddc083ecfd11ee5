/*
 * Shows a subject's daily questions as pages, reusing the ones saved on the same day and fetching
 * new ones otherwise. initData reads two saved maps keyed by subject: one of question lists and
 * one of the date each list was saved. It compares that date with today. Either way, showQuestions
 * stores the list and starts ExerciseOnceDaySaveTask on a new thread, which works through the
 * static accessors. refreshPages must run on the main thread because it touches views; it copies
 * the fragment count into pageCount, moves the pager to questionIndex and updates the progress
 * text.
 */
package com.valrira.hpsynccourse.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.QuestionBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.ExerciseOnceDaySaveTask;
import prefs.PreferenceHelper;

/** The day's questions of a subject (int extra "subject"), one a page. */
public class ExerciseOnceDayActivity extends BaseActivity {

    public TextView tvProgress;
    public ViewPager vpQuestion;
    private final Map<String, List<QuestionBean>> questionMap = new HashMap<>();
    private final Map<String, String> dateMap = new HashMap<>();
    private List<QuestionBean> questionList;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * questionIndex is the page refreshPages moves to; doneCount is the number shown before the
     * slash in the progress text.
     */
    private int questionIndex, doneCount;
    // The pager sees the pages that the save task adds off the UI thread only on refresh.
    private int pageCount;
    /**
     * dateKey is the subject id as text and is the key of both maps; dateValue is today's date.
     */
    private String dateKey, dateValue;

    public static Map<String, List<QuestionBean>> getQuestionMap(ExerciseOnceDayActivity a) { return a.questionMap; }

    public static List<QuestionBean> getQuestionList(ExerciseOnceDayActivity a) { return a.questionList; }

    public static void setQuestionIndex(ExerciseOnceDayActivity a, int index) { a.questionIndex = index; }

    public static void incrementDoneCount(ExerciseOnceDayActivity a) { a.doneCount++; }

    public static List<Fragment> getFragments(ExerciseOnceDayActivity a) { return a.fragments; }

    public static String getDateKey(ExerciseOnceDayActivity a) { return a.dateKey; }

    public static Map<String, String> getDateMap(ExerciseOnceDayActivity a) { return a.dateMap; }

    public static String getDateValue(ExerciseOnceDayActivity a) { return a.dateValue; }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_once_day;
    }

    @Override
    public void initViews() {
        tvProgress = findViewById(R.id.tv_progress);
        vpQuestion = findViewById(R.id.vp_question);
        vpQuestion.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Returns the copied count rather than fragments.size(), so the count changes
                // together with notifyDataSetChanged; a count that changes without it makes
                // ViewPager throw.
                return pageCount;
            }
        });
    }

    @Override
    public void initListeners() {
    }

    public void refreshPages() {
        pageCount = fragments.size();
        vpQuestion.getAdapter().notifyDataSetChanged();
        vpQuestion.setCurrentItem(questionIndex);
        // Example: 3 done out of 10 questions shows "3/10"; questionList must already be set,
        // which showQuestions does before the task starts.
        tvProgress.setText(doneCount + "/" + questionList.size());
    }

    @Override
    public void initData() {
        dateKey = String.valueOf(getIntent().getIntExtra("subject", 0));
        // %tF formats the date as yyyy-MM-dd in the default time zone, so a saved list is reused
        // until local midnight.
        dateValue = String.format("%tF", new Date());
        questionMap.putAll(PreferenceHelper.get(this, "EXERCISE_ONCEDAY_QUESTION_MAP", new TypeToken<Map<String, List<QuestionBean>>>() {}.getType()));
        dateMap.putAll(PreferenceHelper.get(this, "EXERCISE_ONCEDAY_DATE_MAP", new TypeToken<Map<String, String>>() {}.getType()));
        // A subject saved today shows its saved questions; another day fetches them.
        if (dateValue.equals(dateMap.get(dateKey))) {
            showQuestions(questionMap.get(dateKey));
        } else {
            // The subject id is parsed back from dateKey; a missing extra means subject 0.
            mAPIService.getQuestions(Integer.parseInt(dateKey)).enqueue(new DataCallback<>(this, this::showQuestions));
        }
    }

    private void showQuestions(List<QuestionBean> data) {
        // Stored before the thread starts, so the task sees this list through getQuestionList.
        questionList = data;
        new Thread(new ExerciseOnceDaySaveTask(this)).start();
    }
}
