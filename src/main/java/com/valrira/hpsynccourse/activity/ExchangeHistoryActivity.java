package com.valrira.hpsynccourse.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ExchangeHistoryErrorListener;

/**
 * The goods the user has exchanged for credits; the loading view shows until the history arrives or fails.
 */
public class ExchangeHistoryActivity extends BaseActivity {

    public View loadingView;
    public ListView lvHistory;
    public final List<String> records = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static View getLoadingView(ExchangeHistoryActivity activity) {
        return activity.loadingView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_history;
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.pb_loading);
        lvHistory = findViewById(R.id.lv_history);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, records);
        lvHistory.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        Volley.newRequestQueue(this).add(new JsonObjectRequest(HttpClient.getBaseUrl(this) + "credits/exchangeHistory", null,
                this::showHistory, new ExchangeHistoryErrorListener(this)));
    }

    private void showHistory(JSONObject response) {
        loadingView.setVisibility(View.GONE);
        JSONArray data = response.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject record = data.optJSONObject(i);
            records.add(record.optString("name") + "  -" + record.optInt("credits") + "积分  " + record.optString("dateline"));
        }
        adapter.notifyDataSetChanged();
    }
}
