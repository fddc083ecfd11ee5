package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditsScreensTest extends Screens {

    @Test
    public void creditsDetailOpensGoesBackAndShowsFilterPopup() {
        MyCreditsActivity credits = launch(MyCreditsActivity.class, new Intent());
        credits.tvCreditsDetail.performClick();
        assertEquals(CriditsDetailActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());

        CriditsDetailActivity detail = launch(CriditsDetailActivity.class, new Intent());
        detail.tvTitle.performClick();
        assertTrue(CriditsDetailActivity.getPopupWindow(detail).isShowing());
        detail.tvBack.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rulesAreListedAndARefusalChangesNothing() {
        CriditsRuleActivity rules = launch(CriditsRuleActivity.class, new Intent());
        await(() -> rules.lvRules.getCount() == 3);
        assertEquals("每日签到", CriditsRuleActivity.getRuleList(rules).get(0).name);

        backend.store.remove("creditRules");
        CriditsRuleActivity refused = launch(CriditsRuleActivity.class, new Intent());
        await(() -> backend.requests.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, refused.lvRules.getCount());
    }

    @Test
    public void collectMarksGoodsOnceAndToastsTheRefusal() {
        CriditsStoreSearchActivity search = launch(CriditsStoreSearchActivity.class, new Intent());
        search.etSearch.setText("字帖");
        search.tvSearch.performClick();
        await(() -> search.lvGoods.getChildCount() == 2);
        ImageView icon = search.lvGoods.getChildAt(1).findViewById(R.id.iv_collect);
        Drawable uncollected = icon.getDrawable();
        icon.performClick();
        await(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, CriditsStoreSearchActivity.getGoodsList(search).get(1).getCollected());
        assertEquals(5, backend.store.getAsJsonArray("collects").get(0).getAsInt());
        assertNotSame(uncollected, icon.getDrawable());

        icon.performClick();
        await(() -> "您已收藏过该商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sortConfirmReloadsWithOrderAndPriceRange() {
        CriditsStoreSortActivity sort = launch(CriditsStoreSortActivity.class, new Intent().putExtra("category", 2));
        await(() -> sort.lvGoods.getCount() == 3);
        sort.tvFilter.performClick();
        sort.rgSort.getChildAt(2).performClick();
        sort.etLowPrice.setText("130");
        sort.etHighPrice.setText("500");
        sort.filterDialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(sort.filterDialog.isShowing());
        await(() -> sort.lvGoods.getCount() == 2);
        assertEquals("书法字典  450积分", sort.lvGoods.getItemAtPosition(0).toString());
        assertEquals("行书字帖  150积分", sort.lvGoods.getItemAtPosition(1).toString());
    }

    @Test
    public void exchangeHistoryListsRecordsOrToastsWhenTheServerIsDown() {
        ExchangeHistoryActivity history = launch(ExchangeHistoryActivity.class, new Intent());
        await(() -> history.records.size() == 2);
        assertEquals(View.GONE, history.loadingView.getVisibility());

        backend.stop();
        ExchangeHistoryActivity failed = launch(ExchangeHistoryActivity.class, new Intent());
        await(() -> "连接服务器失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, failed.loadingView.getVisibility());
        assertTrue(failed.records.isEmpty());
    }
}
