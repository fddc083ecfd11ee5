/*
 * Shows a subject's questions in a horizontal list that snaps one page at a time, with an answer
 * field whose hint follows the page. initData requests the questions and copies each content into
 * contents, which backs the adapter, and each hint into an array. It then hands the list and the
 * hints to ExerciseSingleScrollListener. That listener can reach the number label and the answer
 * field through setCurrentQuestion and getInputHolder. The first page's number and hint are set
 * here directly.
 */
package com.valrira.hpsynccourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.QuestionBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.RvTextAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ExerciseSingleScrollListener;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/** The questions of a subject (int extra "subject"), one a page, and an answer field. */
public class ExerciseSingleActivity extends BaseActivity {

    /**
     * Wraps the answer field so that the scroll listener can reach it through getInputHolder.
     */
    public static class InputHolder {
        public EditText editDesc;
    }

    public TextView tvNumber;
    public RecyclerView rvQuestion;
    private final InputHolder inputHolder = new InputHolder();
    /**
     * Backs the adapter and gives the total in the number label.
     */
    private final List<String> contents = new ArrayList<>();

    public static void setCurrentQuestion(ExerciseSingleActivity a, int number) {
        // Example: with 8 questions, number 3 shows "3/8"; number counts from 1, as initData's
        // call with 1 for the first page shows.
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
        inputHolder.editDesc = findViewById(R.id.edit_desc);
        rvQuestion = findViewById(R.id.rv_question);
        rvQuestion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvQuestion.setAdapter(new RvTextAdapter(contents) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder page = super.onCreateViewHolder(parent, viewType);
                // A page fills the list, so that the page listener finds it in the middle.
                page.itemView.setLayoutParams(new RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return page;
            }
        });
        // Snapping stops a scroll with one page centred, and with full-size pages that is the only
        // page on screen.
        new PagerSnapHelper().attachToRecyclerView(rvQuestion);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        mAPIService.getQuestions(getIntent().getIntExtra("subject", 0)).enqueue(new DataCallback<List<QuestionBean>>(this, data -> {
            // A bank without questions is told as a missing one is.
            if (data.isEmpty()) {
                Toast.makeText(this, "该题库暂无题目", Toast.LENGTH_SHORT).show();
                return;
            }
            // hints is indexed like contents, so page i's hint is hints[i].
            String[] hints = new String[data.size()];
            for (int i = 0; i < hints.length; i++) {
                contents.add(data.get(i).getContent());
                hints[i] = data.get(i).getHint();
            }
            rvQuestion.getAdapter().notifyDataSetChanged();
            // Built for its effect and not stored; it is given the hints array built above.
            new ExerciseSingleScrollListener(this, rvQuestion, hints);
            setCurrentQuestion(this, 1);
            // The empty case returned earlier, so hints[0] exists here.
            inputHolder.editDesc.setHint(hints[0]);
        }));
    }
}
