/*
 * Loads the user's exchange history from credits/exchangeHistory with Volley and lists each entry
 * as text. A progress view shows until the reply arrives. Success hides it and adds each item of
 * the "data" array, while failure goes to ExchangeHistoryErrorListener, which can reach that view
 * through getLoadingView.
 */
package com.valrira.hpsynccourse.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;

import org.json.JSONArray;

import app.listeners.ExchangeHistoryErrorListener;

/** The goods exchanged for credits. */
public class ExchangeHistoryActivity extends ListActivity {

    public View loadingView;
    private ArrayAdapter<String> adapter;

    public static View getLoadingView(ExchangeHistoryActivity activity) {
        return activity.loadingView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_history);
        loadingView = findViewById(R.id.pb_loading);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        setListAdapter(adapter);
        // A new queue is made on each onCreate; Volley delivers the response on the main thread,
        // so the handler may touch the view and the adapter.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(HttpClient.getBaseUrl(this) + "credits/exchangeHistory", null,
                response -> {
                    loadingView.setVisibility(View.GONE);
                    JSONArray data = response.optJSONArray("data");
                    // A missing or non-array "data" gives null, and the loop adds nothing; an
                    // object entry is shown as its JSON text by optString.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        adapter.add(data.optString(i));
                    }
                }, new ExchangeHistoryErrorListener(this)));
    }
}
