/*
 * Turns a news JSON reply into NewsItem entries on the activity's list. Code 0 fills the list,
 * 40011 hands the activity to token handling, and any other code is a failure. Depending on the
 * refresh and loadMore flags, a runnable that ends the pending action is posted one second later.
 * The loading view is hidden after every reply.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.valrira.hpsynccourse.activity.NewsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import db.TokenUtil;

public class NewsResponseListener implements Response.Listener<JSONObject> {
	public final NewsActivity activity;
	/**
	 * refresh is checked before loadMore, so when both are true only the refresh runnables are
	 * posted. When both are false, no runnable is posted.
	 */
	public final boolean refresh;
	public final boolean loadMore;

	public NewsResponseListener(NewsActivity activity, boolean refresh, boolean loadMore) {
		this.activity = activity;
		this.refresh = refresh;
		this.loadMore = loadMore;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.i("resp", response.toString());
		try {
			int code = response.getInt("code");
			if (code == 0) {
				// optJSONArray returns null when data is missing or not an array, and that case
				// falls to the empty-result branches below.
				JSONArray newslist = response.optJSONArray("data");
				// On refresh the list empties itself before new items are added, so a refresh
				// replaces the page while a load more appends to it.
				if (refresh)
					NewsActivity.getNewsList(activity).removeAll(NewsActivity.getNewsList(activity));
				if (newslist != null) {
					for (int i = 0; i < newslist.length(); i++) {
						JSONObject item = (JSONObject) newslist.get(i);
						NewsActivity.NewsItem newsItem = activity.new NewsItem();
						newsItem.id = item.getString("id");
						newsItem.message = item.getString("message");
						newsItem.dateline = item.getString("dateline");
						newsItem.status = item.getInt("status");
						newsItem.type = item.getInt("type");
						newsItem.viewType = 1;
						NewsActivity.getNewsList(activity).add(newsItem);
					}
				} else if (loadMore || refresh) {
					if (loadMore) {
						Toast.makeText(activity, "没有更多消息了", Toast.LENGTH_SHORT).show();
					}
				} else {
					NewsActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
				}
				NewsActivity.getTitleView(activity).setSelected(true);
				NewsActivity.getAdapter(activity).notifyDataSetChanged();
				if (refresh) {
					// The runnable runs 1000 ms later on a Handler bound to the looper of the
					// thread that delivered the reply.
					new Handler().postDelayed(new NewsRefreshSuccessRunnable(this), 1000);
				} else if (loadMore) {
					new Handler().postDelayed(new NewsLoadMoreSuccessRunnable(this), 1000);
				}
			} else if (code == 40011) {
				if (refresh) {
					new Handler().postDelayed(new NewsRefreshAuthFailRunnable(this), 1000);
				} else if (loadMore) {
					new Handler().postDelayed(new NewsLoadMoreAuthFailRunnable(this), 1000);
				}
				TokenUtil.handleInvalidToken(activity);
			} else {
				// Any other code ends a refresh or load more with its fail runnable and leaves the
				// list untouched.
				if (refresh) {
					new Handler().postDelayed(new NewsRefreshFailRunnable(this), 1000);
				} else if (loadMore) {
					new Handler().postDelayed(new NewsLoadMoreFailRunnable(this), 1000);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed item ends the refresh or load more as a failed answer does.
			if (refresh || loadMore)
				new Handler().postDelayed(new NewsRefreshFailRunnable(this), 1000);
		}
		// This line sits outside the try, so the loading view is hidden for success, failure codes
		// and parse errors alike.
		NewsActivity.getLoadingView(activity).setVisibility(View.GONE);
	}
}
