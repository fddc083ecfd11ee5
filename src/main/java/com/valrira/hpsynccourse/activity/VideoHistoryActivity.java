/*
 * Lists watched videos with a RecycleVideoIndexAdapter over historyList, starting with a request
 * for page 1 in initData. VideoHistoryCallback receives each page with this activity.
 * VideoHistoryScrollListener watches the layout manager and asks for further pages through
 * loadHistory.
 */
package com.valrira.hpsynccourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.adapter.RecycleVideoIndexAdapter;
import com.valrira.hpsynccourse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.listeners.VideoHistoryScrollListener;
import listeners.VideoHistoryCallback;

/**
 * The videos watched, newest first; the next page loads as the list's end shows.
 */
public class VideoHistoryActivity extends BaseActivity {

    public RecyclerView rvHistory;
    /**
     * Final and shared with historyAdapter, so each page is added to this same list rather than to
     * a new one.
     */
    public final List<RecycleVideoIndexAdapter.IndexItem> historyList = new ArrayList<>();
    public RecycleVideoIndexAdapter historyAdapter;

    /** Requests the page (from 1) of the history; its videos are added to the list. */
    public static void loadHistory(VideoHistoryActivity activity, int page) {
        activity.mAPIService.getVideoHistory(page).enqueue(new VideoHistoryCallback(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_history;
    }

    @Override
    public void initViews() {
        rvHistory = findViewById(R.id.rv_history);
        historyAdapter = new RecycleVideoIndexAdapter(this, historyList);
        rvHistory.setAdapter(historyAdapter);
    }

    @Override
    public void initListeners() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(layoutManager);
        // The scroll listener gets the same layout manager that is set on the list, so it reads
        // positions from the one in use.
        rvHistory.addOnScrollListener(new VideoHistoryScrollListener(this, layoutManager));
    }

    @Override
    public void initData() {
        loadHistory(this, 1);
    }
}
