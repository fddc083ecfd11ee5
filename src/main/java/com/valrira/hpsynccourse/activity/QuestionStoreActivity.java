/*
 * Lists the question banks fetched from the server in a plain one-line list. initViews binds an
 * ArrayAdapter to questionBankList, and initData fills that same list and notifies the adapter.
 * QuestionStoreItemClickListener gets this activity and can read the list by row position.
 */
package com.valrira.hpsynccourse.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.icy.libhttp.callback.DataCallback;
import com.icy.libhttp.model.QuestionBankBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuestionStoreItemClickListener;

/** The question banks, one name a row; a bank opens its exercises. */
public class QuestionStoreActivity extends BaseActivity {

    public ListView lvBank;
    public final List<QuestionBankBean> questionBankList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_store;
    }

    @Override
    public void initViews() {
        lvBank = findViewById(R.id.lv_bank);
        // ArrayAdapter renders each bean with its toString() in simple_list_item_1.
        lvBank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, questionBankList));
    }

    @Override
    public void initListeners() {
        lvBank.setOnItemClickListener(new QuestionStoreItemClickListener(this));
    }

    @Override
    public void initData() {
        mAPIService.getQuestionBanks().enqueue(new DataCallback<List<QuestionBankBean>>(this, data -> {
            // Items are appended to the list the adapter already holds, so the adapter only needs
            // notifying, not replacing.
            questionBankList.addAll(data);
            ((ArrayAdapter) lvBank.getAdapter()).notifyDataSetChanged();
        }));
    }
}
