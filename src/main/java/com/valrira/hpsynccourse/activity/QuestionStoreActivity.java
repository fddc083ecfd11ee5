package com.valrira.hpsynccourse.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.icy.libhttp.base.BaseResponse;
import com.icy.libhttp.callback.HttpCallback;
import com.icy.libhttp.model.QuestionBankBean;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuestionStoreItemClickListener;
import retrofit2.Call;

/**
 * The question banks, one name a row; a bank opens its exercises.
 */
public class QuestionStoreActivity extends BaseActivity {

    public ListView lvBank;
    public final List<QuestionBankBean> questionBankList = new ArrayList<>();
    private final List<String> bankNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_store;
    }

    @Override
    public void initViews() {
        lvBank = findViewById(R.id.lv_bank);
        lvBank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bankNames));
    }

    @Override
    public void initListeners() {
        lvBank.setOnItemClickListener(new QuestionStoreItemClickListener(this));
    }

    @Override
    public void initData() {
        mAPIService.getQuestionBanks().enqueue(new HttpCallback<BaseResponse<List<QuestionBankBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<QuestionBankBean>>> call, BaseResponse<List<QuestionBankBean>> response) {
                questionBankList.addAll(response.getData());
                for (QuestionBankBean bank : questionBankList) {
                    bankNames.add(bank.getName());
                }
                ((ArrayAdapter) lvBank.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
