package com.valrira.hpsynccourse.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.QuestionBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.listeners.ExerciseOnceDaySaveTask;
import prefs.PreferenceHelper;
import retrofit2.Call;

/**
 * The day's questions of a subject (int extra "subject"), one a page; they are fetched once a day and kept in the preferences.
 */
public class ExerciseOnceDayActivity extends BaseActivity {

    public TextView tvProgress;
    public ViewPager vpQuestion;
    private Map<String, List<QuestionBean>> questionMap;
    private Map<String, String> dateMap;
    private List<QuestionBean> questionList;
    private final List<Fragment> fragments = new ArrayList<>();
    private int questionIndex, doneCount;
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
                return fragments.size();
            }
        });
    }

    @Override
    public void initListeners() {
    }

    /** Shows the pages built so far, at the question index, and the count of answered questions. */
    public void refreshPages() {
        vpQuestion.getAdapter().notifyDataSetChanged();
        vpQuestion.setCurrentItem(questionIndex);
        tvProgress.setText(doneCount + "/" + questionList.size());
    }

    @Override
    public void initData() {
        dateKey = String.valueOf(getIntent().getIntExtra("subject", 0));
        dateValue = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        questionMap = PreferenceHelper.get(this, "EXERCISE_ONCEDAY_QUESTION_MAP", new TypeToken<Map<String, List<QuestionBean>>>() {
        }.getType());
        dateMap = PreferenceHelper.get(this, "EXERCISE_ONCEDAY_DATE_MAP", new TypeToken<Map<String, String>>() {
        }.getType());
        if (questionMap == null || dateMap == null) {
            questionMap = new HashMap<>();
            dateMap = new HashMap<>();
        }
        // The questions kept today are shown again; otherwise the day's questions are fetched.
        if (dateValue.equals(dateMap.get(dateKey))) {
            questionList = questionMap.get(dateKey);
            new Thread(new ExerciseOnceDaySaveTask(this)).start();
            return;
        }
        mAPIService.getQuestions(getIntent().getIntExtra("subject", 0)).enqueue(new HttpCallback<BaseResponse<List<QuestionBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<QuestionBean>>> call, BaseResponse<List<QuestionBean>> response) {
                questionList = response.getData();
                new Thread(new ExerciseOnceDaySaveTask(ExerciseOnceDayActivity.this)).start();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
