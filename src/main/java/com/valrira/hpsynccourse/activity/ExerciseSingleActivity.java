package com.valrira.hpsynccourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.QuestionBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.RvTextAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ExerciseSingleScrollListener;
import retrofit2.Call;

/**
 * The questions of a subject (int extra "subject"), one a page, with the question number and an answer field.
 */
public class ExerciseSingleActivity extends BaseActivity {

    /** The answer field under the pages. */
    public static class InputHolder {
        public final EditText editDesc;

        public InputHolder(View root) {
            editDesc = root.findViewById(R.id.edit_desc);
        }
    }

    public TextView tvNumber;
    public RecyclerView rvQuestion;
    private InputHolder inputHolder;
    private final List<String> contents = new ArrayList<>();

    public static void setCurrentQuestion(ExerciseSingleActivity a, int number) {
        a.tvNumber.setText(number + "/" + a.contents.size());
    }

    public static InputHolder getInputHolder(ExerciseSingleActivity a) {
        return a.inputHolder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_single;
    }

    @Override
    public void initViews() {
        tvNumber = findViewById(R.id.tv_number);
        inputHolder = new InputHolder(getWindow().getDecorView());
        rvQuestion = findViewById(R.id.rv_question);
        rvQuestion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvQuestion.setAdapter(new RvTextAdapter(contents));
        new PagerSnapHelper().attachToRecyclerView(rvQuestion);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        mAPIService.getQuestions(getIntent().getIntExtra("subject", 0)).enqueue(new HttpCallback<BaseResponse<List<QuestionBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<QuestionBean>>> call, BaseResponse<List<QuestionBean>> response) {
                String[] hints = new String[response.getData().size()];
                for (int i = 0; i < hints.length; i++) {
                    contents.add(response.getData().get(i).getContent());
                    hints[i] = response.getData().get(i).getHint();
                }
                rvQuestion.getAdapter().notifyDataSetChanged();
                new ExerciseSingleScrollListener(ExerciseSingleActivity.this, rvQuestion, hints);
                setCurrentQuestion(ExerciseSingleActivity.this, 1);
                inputHolder.editDesc.setHint(hints[0]);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
