package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.os.Looper;

import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LotteryScreensTest extends Screens {

    @Test
    public void freeThenPaidDrawThenRefusalLetsTheNextTapAskAgain() {
        backend.store.addProperty("credits", 60);
        CreditsLotteryActivity lottery = launch(CreditsLotteryActivity.class, new Intent());
        lottery.tvDraw.performClick();
        await(() -> lottery.tvResult.length() > 0);
        assertEquals("剩余免费抽奖次数：0", lottery.tvTimes.getText().toString());
        assertEquals("我的积分：60", lottery.tvCredits.getText().toString());

        lottery.tvDraw.performClick();
        await(() -> "我的积分：10".contentEquals(lottery.tvCredits.getText()));
        assertEquals(10, backend.store.get("credits").getAsInt());

        lottery.tvDraw.performClick();
        lottery.tvDraw.performClick();
        await(() -> "积分不足，无法抽奖".equals(ShadowToast.getTextOfLatestToast()));
        lottery.tvDraw.performClick();
        await(() -> backend.requests.size() == 4);
    }

    @Test
    public void listShowsThreeLatestWinnersOnTheSixPrizeWheel() {
        LotteryActivity lottery = launch(LotteryActivity.class, new Intent());
        await(() -> lottery.lvLottery.getCount() == 3);
        assertEquals("晨读 抽中 墨水", lottery.lvLottery.getItemAtPosition(0));
        assertEquals(2, LotteryActivity.getPanType(lottery));
        assertNotNull(lottery.imagePan.getDrawable());
    }

    @Test
    public void drawSpinsTheWheelThenShowsTheResult() {
        LotteryActivity lottery = launch(LotteryActivity.class, new Intent());
        lottery.tvStart.performClick();
        await(() -> backend.store.getAsJsonArray("draws").size() == 5);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return lottery.tvResult.length() > 0;
        });
        assertEquals("我 抽中 " + lottery.tvResult.getText(), backend.store.getAsJsonArray("draws").get(4).getAsString());

        backend.store.addProperty("credits", 0);
        lottery.tvStart.performClick();
        await(() -> "积分不足，无法抽奖".equals(ShadowToast.getTextOfLatestToast()));
    }
}
