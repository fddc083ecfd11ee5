/*
 * Clickable text span used in NewsDetailActivity that carries a course id and a video id. A click
 * first notifies the activity through onLinkClick, then opens MajiaVideoDetailActivity with the
 * ids in the "cid" and "vid" extras.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valrira.hpsynccourse.activity.MajiaVideoDetailActivity;
import com.valrira.hpsynccourse.activity.NewsDetailActivity;

/**
 * NewsDetailActivity 中的可点击文本：点击后打开对应的视频详情页。
 */
public class NewsLinkSpan extends ClickableSpan {

    public final NewsDetailActivity activity;
    public final String courseId;
    public final String videoId;

    public NewsLinkSpan(NewsDetailActivity a, String cid, String vid) {
        this.activity = a;
        this.courseId = cid;
        this.videoId = vid;
    }

    @Override
    public void onClick(View widget) {
        // The activity is notified with the clicked widget before navigation starts.
        NewsDetailActivity.onLinkClick(activity, widget);
        Intent intent = new Intent(activity, MajiaVideoDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("cid", courseId);
        b.putString("vid", videoId);
        intent.putExtras(b);
        activity.startActivity(intent);
    }
}
