package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.valrira.hpsynccourse.activity.VideoDetailActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class MajiaVideoDetailActivityTest extends Screens {
    ActivityController<MajiaVideoDetailActivity> screen;
    MajiaVideoDetailActivity a;
    PolyvVideoView v;

    void open(String cid, String vid) {
        screen = Robolectric.buildActivity(MajiaVideoDetailActivity.class, new Intent(getApplication(), MajiaVideoDetailActivity.class)
                .putExtra("cid", cid).putExtra("vid", vid).putExtra("subject_id", "9")).setup();
        a = screen.get();
        v = a.videoview;
        await(() -> !a.videoList.isEmpty() && backend.requests.contains("video/comments"));
        network(android.net.ConnectivityManager.TYPE_WIFI, true);
    }

    @Test
    public void openingLoadsIntroEpisodesPriceAndCommentsAndSelectsTheIntentVideo() {
        open("1", "102");
        await(() -> a.commentList.size() == 2);
        idle(400);
        assertEquals("硬笔楷书入门", text(a.courseIntroHolder.tvTitle));
        ImageView lastStar = (ImageView) a.courseIntroHolder.llEvaluateResultContainer.getChildAt(4);
        assertEquals(R.mipmap.ic_star_half, shadowOf(lastStar.getDrawable()).getCreatedFromResId());
        assertEquals(33, a.courseIntroHolder.pbVideoLearn.getProgress());
        assertEquals("3集", text(a.videoListHolder.tvEp));
        assertEquals(View.GONE, a.layoutBtn.getVisibility());
        assertEquals(1, a.currentIndex);
        assertEquals("即将播放 : 第二课 横与竖", text(a.tvVideoName));
        assertEquals(View.GONE, a.flDiscussContainer.getVisibility());
        open("2", null);
        assertEquals("129.00", text(a.tvPrice));
        assertEquals(View.VISIBLE, a.layoutBtn.getVisibility());
        assertEquals("即将播放 : 预览视频", text(a.tvVideoName));
    }
}
