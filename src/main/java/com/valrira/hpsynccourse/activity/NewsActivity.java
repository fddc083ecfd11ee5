/*
 * Lists system messages page by page using Volley. onCreate wires the list, the adapter and the
 * refresh view, creates the request queue and loads the first page. loadNews builds a URL from the
 * page number and the stored token, and hands the JSON reply to NewsResponseListener along with
 * the refresh and load-more flags. NewsRefreshHandler reacts to pulls, refreshData reloads from
 * page 1, and static getters give those listeners the list, the adapter and the status views.
 * Tapping a row opens NewsDetailActivity with the row's raw message.
 */
package com.valrira.hpsynccourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.icy.libhttp.HttpClient;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.view.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import app.listeners.NewsRefreshHandler;
import app.listeners.NewsResponseListener;

/**
 * 系统消息: ten a page, with the login token; a message opens its detail.
 */
public class NewsActivity extends Activity {

    /**
     * The adapter wraps this list directly, so changes to it show only after notifyDataSetChanged
     * is called on the adapter.
     */
    public List<NewsItem> newsList = new ArrayList<>();
    public ArrayAdapter<NewsItem> adapter;
    public TextView tvTitle;
    public View emptyView, loadingView;
    public XRefreshView refreshView;
    public ListView lvNews;
    public RequestQueue queue;

    /**
     * A non-static inner class, so every instance needs an enclosing NewsActivity. The adapter
     * displays each row through toString.
     */
    public class NewsItem {
        public String id, message, dateline;
        public int status, type, viewType;

        @Override
        public String toString() {
            // fromHtml drops the markup, so a message "<b>Hi</b>" shows as "Hi" with the dateline
            // on the next line.
            return Html.fromHtml(message) + "\n" + dateline;
        }
    }

    public static List<NewsItem> getNewsList(NewsActivity activity) {
        return activity.newsList;
    }

    public static View getEmptyView(NewsActivity activity) {
        return activity.emptyView;
    }

    public static TextView getTitleView(NewsActivity activity) {
        return activity.tvTitle;
    }

    public static ArrayAdapter<NewsItem> getAdapter(NewsActivity activity) {
        return activity.adapter;
    }

    public static View getLoadingView(NewsActivity activity) {
        return activity.loadingView;
    }

    public static void refreshData(NewsActivity activity) {
        activity.loadNews(true, false);
    }

    public void loadNews(boolean refresh, boolean loadMore) {
        // Assumes pages of 10. With 0 items the page is (0+9)/10+1 = 1 and with 10 items it is 2.
        // With 15 items it is 24/10+1 = 3, so after a short page the next request moves past it.
        int page = refresh ? 1 : (newsList.size() + 9) / 10 + 1;
        // Reads the token from the "Login" preferences on every call; when none is stored, the URL
        // ends with "token=" and nothing after it.
        String token = getSharedPreferences("Login", MODE_PRIVATE).getString("token", "");
        // No error listener is passed, so a failed request reaches neither the response listener
        // nor anything else here.
        queue.add(new JsonObjectRequest(HttpClient.getBaseUrl(this) + "news/list?page=" + page + "&token=" + token, null,
                new NewsResponseListener(this, refresh, loadMore), null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        tvTitle = findViewById(R.id.tv_title);
        emptyView = findViewById(R.id.tv_empty);
        loadingView = findViewById(R.id.pb_loading);
        refreshView = findViewById(R.id.xRefreshView);
        // Turns on pull-up loading so the refresh listener is also told when the user asks for
        // more.
        refreshView.setPullLoadEnable(true);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, newsList);
        lvNews = findViewById(R.id.lv_news);
        lvNews.setAdapter(adapter);
        refreshView.setXRefreshViewListener(new NewsRefreshHandler(this));
        // Passes only the raw message text; the detail screen parses its HTML.
        lvNews.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, NewsDetailActivity.class).putExtra("message", newsList.get(position).message)));
        // The queue must exist before the first loadNews, which adds its request to it.
        queue = Volley.newRequestQueue(this);
        // The list is still empty, so the page formula gives 1 even though this is not marked as a
        // refresh.
        loadNews(false, false);
    }
}
