/*
 * Builds one ExerciseWebFragment page per question for ExerciseOnceDayActivity, then caches that
 * day's questions and date. Both lists and maps come from the activity through static accessors.
 * For each question it counts done items, adds a page whose arguments carry the question and its
 * position, and posts a UiRefreshTask to the UI thread. After the loop, the question list and date
 * value are stored under the same date key, and both maps are persisted to preferences.
 */
package app.listeners;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.valrira.hpsynccourse.activity.ExerciseOnceDayActivity;
import com.valrira.hpsynccourse.fragment.ExerciseWebFragment;
import com.icy.libhttp.model.QuestionBean;

import prefs.PreferenceHelper;

/**
 * ExerciseOnceDayActivity 的任务：为题目创建页面并缓存题目与日期
 */
public class ExerciseOnceDaySaveTask implements Runnable {

    public final ExerciseOnceDayActivity activity;

    public ExerciseOnceDaySaveTask(ExerciseOnceDayActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        // Without both the question map and question list, nothing happens, not even the index
        // reset.
        if (ExerciseOnceDayActivity.getQuestionMap(activity) != null && ExerciseOnceDayActivity.getQuestionList(activity) != null) {
            // The question index is reset to 0, but the done count is only incremented here and
            // never reset.
            ExerciseOnceDayActivity.setQuestionIndex(activity, 0);
            for (int i = 0; i < ExerciseOnceDayActivity.getQuestionList(activity).size(); i++) {
                QuestionBean questionBean = ExerciseOnceDayActivity.getQuestionList(activity).get(i);
                Log.e("ID", questionBean.getId() + "");
                if (questionBean.isdo()) {
                    ExerciseOnceDayActivity.incrementDoneCount(activity);
                }
                Fragment fragment = new ExerciseWebFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exercise", questionBean);
                bundle.putInt("position", i);
                // Each page gets the whole question under "exercise" and its list index under
                // "position", e.g. the third question gets position 2.
                fragment.setArguments(bundle);
                ExerciseOnceDayActivity.getFragments(activity).add(fragment);
                //在UI线程刷新界面
                activity.runOnUiThread(new UiRefreshTask(this));
            }

            // Both maps use the same date key, so a later save for the same key replaces that
            // day's entries.
            ExerciseOnceDayActivity.getQuestionMap(activity).put(ExerciseOnceDayActivity.getDateKey(activity), ExerciseOnceDayActivity.getQuestionList(activity));
            ExerciseOnceDayActivity.getDateMap(activity).put(ExerciseOnceDayActivity.getDateKey(activity), ExerciseOnceDayActivity.getDateValue(activity));
            PreferenceHelper.save(activity.context, "EXERCISE_ONCEDAY_QUESTION_MAP", ExerciseOnceDayActivity.getQuestionMap(activity));
            //将日期缓存
            PreferenceHelper.save(activity.context, "EXERCISE_ONCEDAY_DATE_MAP", ExerciseOnceDayActivity.getDateMap(activity));

        }
    }
}
