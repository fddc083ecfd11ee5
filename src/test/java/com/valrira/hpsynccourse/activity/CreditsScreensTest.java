/*
 * Screen tests for the credits area: the credits and rules screens, store search with collecting,
 * sorting with a filter dialog, exchange history with a failing server, and two lottery screens.
 * Each test runs against a fresh backend, and the assertions read its stored data and request log.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class CreditsScreensTest extends Screens {

    @Test
    public void creditsDetailAndPopup() {
        MyCreditsActivity credits = launch(MyCreditsActivity.class, new Intent());
        credits.tvCreditsDetail.performClick();
        assertEquals(CriditsDetailActivity.class.getName(), shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
        // The detail screen is launched directly, because the earlier click is checked only
        // through its started intent.
        CriditsDetailActivity detail = launch(CriditsDetailActivity.class, new Intent());
        detail.tvTitle.performClick();
        assertTrue(CriditsDetailActivity.getPopupWindow(detail).isShowing());
        detail.tvBack.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rulesAreListed() {
        CriditsRuleActivity rules = launch(CriditsRuleActivity.class, new Intent());
        await(() -> rules.getListView().getCount() == 2);
    }

    @Test
    public void collectMarksGoodsOnce() {
        CriditsStoreSearchActivity search = launch(CriditsStoreSearchActivity.class, new Intent());
        search.etSearch.setText("字帖");
        search.tvSearch.performClick();
        await(() -> search.lvGoods.getChildCount() == 2);
        // Uses row 1's collect icon. The first click collects the goods and swaps the drawable,
        // the second is refused with a toast, and the backend stores goods id 4 once.
        ImageView icon = search.lvGoods.getChildAt(1).findViewById(R.id.iv_collect);
        Drawable uncollected = icon.getDrawable();
        icon.performClick();
        await(() -> "成功收藏".equals(getTextOfLatestToast()));
        assertEquals(1, CriditsStoreSearchActivity.getGoodsList(search).get(1).getCollected());
        assertNotSame(uncollected, icon.getDrawable());
        icon.performClick();
        await(() -> "您已收藏过该商品".equals(getTextOfLatestToast()));
        assertEquals("[4]", backend.store.get("collects").toString());
    }

    @Test
    public void sortConfirmReloadsFiltered() {
        CriditsStoreSortActivity sort = launch(CriditsStoreSortActivity.class, new Intent().putExtra("category", 2));
        await(() -> sort.lvGoods.getCount() == 2);
        sort.tvFilter.performClick();
        // Sort choice 2 with a minimum price of 130 leaves one of the two goods. Confirming closes
        // the dialog before the list reloads.
        sort.spSort.setSelection(2);
        sort.etLowPrice.setText("130");
        sort.filterDialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!sort.filterDialog.isShowing());
        await(() -> sort.lvGoods.getCount() == 1);
        assertEquals("行书字帖  150积分", sort.lvGoods.getItemAtPosition(0).toString());
    }

    @Test
    public void exchangeHistoryFailure() {
        ExchangeHistoryActivity history = launch(ExchangeHistoryActivity.class, new Intent());
        await(() -> history.getListAdapter().getCount() == 2);
        // Stopping the backend makes the next screen's load fail, which shows a toast and hides
        // the loading view.
        backend.stop();
        ExchangeHistoryActivity failed = launch(ExchangeHistoryActivity.class, new Intent());
        await(() -> "连接服务器失败，请重试".equals(getTextOfLatestToast()));
        assertEquals(View.GONE, failed.loadingView.getVisibility());
    }

    @Test
    public void creditsDrawFreePaidRefused() {
        // The test starts with 60 credits. The free draw leaves 60, a paid draw costs 50, and with
        // 10 left the later draws are refused.
        backend.store.addProperty("credits", 60);
        CreditsLotteryActivity lottery = launch(CreditsLotteryActivity.class, new Intent());
        lottery.tvDraw.performClick();
        await(() -> "免费次数：0".contentEquals(lottery.tvTimes.getText()));
        assertEquals("我的积分：60", lottery.tvCredits.getText().toString());
        lottery.tvDraw.performClick();
        await(() -> "我的积分：10".contentEquals(lottery.tvCredits.getText()));
        lottery.tvDraw.performClick();
        lottery.tvDraw.performClick();
        await(() -> "积分不足，无法抽奖".equals(getTextOfLatestToast()));
        lottery.tvDraw.performClick();
        await(() -> backend.requests.size() == 5);
    }

    @Test
    public void creditsLotteryOpensWithCreditsAndFreeDraws() {
        CreditsLotteryActivity lottery = launch(CreditsLotteryActivity.class, new Intent());
        // With the store left as it is, the screen shows 500 credits and one free draw.
        await(() -> "我的积分：500".contentEquals(lottery.tvCredits.getText()));
        assertEquals("免费次数：1", lottery.tvTimes.getText().toString());
    }

    @Test
    public void lotteryListsWinnersAndDraws() {
        LotteryActivity lottery = launch(LotteryActivity.class, new Intent());
        // Waits until panType is 2, then checks the three winner lines.
        await(() -> LotteryActivity.getPanType(lottery) == 2);
        assertEquals(3, LotteryActivity.getLotteryList(lottery).size());
        assertEquals("晨读 抽中 墨水", LotteryActivity.getLotteryList(lottery).get(0));
        lottery.tvStart.performClick();
        // Each poll advances 100 ms of looper time, so the spin's delayed steps run until a result
        // shows.
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return lottery.tvResult.length() > 0;
        });
        // The draw is the fifth entry of the backend's draws array, written as 我 抽中 followed by
        // the shown result.
        assertEquals("我 抽中 " + lottery.tvResult.getText(), backend.store.getAsJsonArray("draws").get(4).getAsString());
    }
}
