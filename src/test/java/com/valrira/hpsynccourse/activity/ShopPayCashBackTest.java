/*
 * Tests the shopping cart, order payment, package, recharge and cash-back screens against the
 * backend store. PayTask and ShareAction expose static fields the tests read and set: orders and
 * shared record each call, and answer sets the payment reply. addToBackend appends items to a
 * stored array with ids numbered from 1 so a cart or order exists before launch. Because
 * PayTask.answer is static and shared by all tests, the payment test restores it in a finally
 * block.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrira.hpsynccourse.R;
import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ShopPayCashBackTest extends Screens {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The id is the array size before the add plus one, so items get 1, 2, 3 in order; if the
     * named array is absent, getAsJsonArray returns null and size throws.
     */
    private void addToBackend(String list, String key, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("id", backend.store.getAsJsonArray(list).size() + 1);
        item.addProperty(key, value);
        backend.store.getAsJsonArray(list).add(item);
    }

    @Test
    public void cartEditTogglesAndCheckedRowsGiveTheirTotalWithTheRangeBetween() {
        // Course 1 appears twice, so rows 0 and 2 are the same course with course 2 between.
        for (String cid : new String[]{"1", "2", "1"}) {
            addToBackend("cart", "ids", cid);
        }
        ShoppingCartActivity a = launch(ShoppingCartActivity.class, new Intent());
        await(() -> a.llCart.getChildCount() == 3);
        a.tvRight.performClick();
        assertEquals("取消编辑", a.tvRight.getText().toString());
        assertEquals(View.GONE, a.tvPrice.getVisibility());
        assertEquals(View.VISIBLE, a.tvDelete.getVisibility());
        a.tvRight.performClick();
        assertEquals(View.VISIBLE, a.tvPrice.getVisibility());
        assertEquals(View.GONE, a.tvDelete.getVisibility());
        // Ticking row 0 gives 99.00; ticking row 2 also ticks row 1 between them, so the total is
        // 99 + 129 + 99 = 327.00.
        a.llCart.getChildAt(0).performClick();
        assertEquals("合计：¥99.00", a.tvPrice.getText().toString());
        a.llCart.getChildAt(2).performClick();
        assertTrue(((CheckBox) a.llCart.getChildAt(1)).isChecked());
        assertEquals("合计：¥327.00", a.tvPrice.getText().toString());
    }

    @Test
    public void deleteRemovesTickedCoursesFromCartListAndTotal() {
        for (String cid : new String[]{"1", "2"}) {
            addToBackend("cart", "ids", cid);
        }
        ShoppingCartActivity a = launch(ShoppingCartActivity.class, new Intent());
        await(() -> a.llCart.getChildCount() == 2);
        a.llCart.getChildAt(0).performClick();
        a.tvRight.performClick();
        // Delete in edit mode removes the ticked row from the list and the store; the remaining
        // 129 course was never ticked, so the total drops to 0.00 and the cart keeps only id 2.
        a.tvDelete.performClick();
        await(() -> a.llCart.getChildCount() == 1);
        assertEquals("硬笔行书进阶  ¥129.0", ((CheckBox) a.llCart.getChildAt(0)).getText().toString());
        assertEquals("合计：¥0.00", a.tvPrice.getText().toString());
        assertEquals("[{\"id\":2,\"ids\":\"2\"}]", backend.store.getAsJsonArray("cart").toString());
    }

    @Test
    public void confirmOrderPaysOnlyWhenAlipayAnswersPaidAndUnknownOrderIsRefused() {
        addToBackend("orders", "ids", "2");
        ConfirmOrderActivity a = launch(ConfirmOrderActivity.class, new Intent().putExtra("id", "1"));
        // Under the default answer the payment is reported unfinished and the screen stays open;
        // the recorded order string starts with out_trade_no=1&, the id passed in.
        a.tvPay.performClick();
        await(() -> "支付未完成".equals(toast()));
        assertTrue(PayTask.orders.get(PayTask.orders.size() - 1).startsWith("out_trade_no=1&"));
        assertFalse(a.isFinishing());
        // Answer 9000 gives the success toast and finishes the screen; the finally restores 6001
        // even if the wait fails, so later tests see the unfinished answer.
        PayTask.answer = "9000";
        try {
            a.tvPay.performClick();
            await(() -> "支付成功".equals(toast()));
        } finally {
            PayTask.answer = "6001";
        }
        assertTrue(a.isFinishing());
        // An id with no stored order is refused with a toast and the loading dialog is closed.
        ConfirmOrderActivity unknown = launch(ConfirmOrderActivity.class, new Intent().putExtra("id", "9"));
        unknown.tvPay.performClick();
        await(() -> "订单不存在".equals(toast()));
        assertFalse(unknown.loadingDialog.isShowing());
    }

    @Test
    public void packageSharesItsLinkAndBuyingOpensConfirmOrderWithTheNewOrder() {
        PackageDetailActivity a = launch(PackageDetailActivity.class, new Intent().putExtra("id", "1"));
        await(() -> a.packageBean != null);
        // The share dialog opens without a loading dialog; its ll_share_wechat row shares to
        // WEIXIN with the package title and a url ending in the package-detail fragment with id 1.
        a.tvShare.performClick();
        assertFalse(a.loadingDialog.isShowing());
        dialog().findViewById(R.id.ll_share_wechat).performClick();
        ShareAction share = ShareAction.shared.get(ShareAction.shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertEquals("硬笔书法全套课", share.web.title);
        assertTrue(share.web.url.endsWith("#package-detail?id=1"));
        // Buy stores a new order with package_ids 1 before ConfirmOrderActivity starts, so the
        // test peeks until an intent exists and only then takes it.
        a.tvBuy.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("1", backend.store.getAsJsonArray("orders").get(0).getAsJsonObject().get("package_ids").getAsString());
    }

    @Test
    public void customizedPackageListsVersionsAndGradesFromOneGradeMap() {
        CustomizedPackageActivity a = launch(CustomizedPackageActivity.class, new Intent());
        // One grade map yields the two versions and the parallel gradeNames and gradeIds lists, in
        // matching order.
        await(() -> a.gradeAdapter.getCount() == 3);
        assertEquals(Arrays.asList("人教版", "苏教版"), a.versionList);
        assertEquals(Arrays.asList("一年级", "二年级", "三年级"), a.gradeNames);
        assertEquals(Arrays.asList(1, 2, 3), a.gradeIds);
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void payWayVipOptionAndCloseButtons() {
        PayActivity pay = launch(PayActivity.class, new Intent());
        // The oppopay row sets the static payType to 3 and tints its check icon.
        pay.findViewById(R.id.ll_oppopay).performClick();
        assertEquals(3, PayActivity.payType);
        assertEquals(0xff1997eb, pay.iconOppopayCheck.getCurrentTextColor());
        VipRechargeActivity vip = launch(VipRechargeActivity.class, new Intent());
        // The second option gets the selected background while the first falls back to its left
        // background, and selectedOption becomes 2.
        VipRechargeActivity.getSecondOptionView(vip).performClick();
        assertEquals(2, vip.selectedOption);
        assertEquals(R.mipmap.bg_vip_option_selected, shadowOf(VipRechargeActivity.getSecondOptionView(vip).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.bg_vip_option_left, shadowOf(VipRechargeActivity.getFirstOptionView(vip).getBackground()).getCreatedFromResId());
        RechargeActivity recharge = launch(RechargeActivity.class, new Intent());
        recharge.findViewById(R.id.iv_close).performClick();
        assertTrue(recharge.isFinishing());
        UseCouponActivity coupon = launch(UseCouponActivity.class, new Intent());
        coupon.findViewById(R.id.iv_close).performClick();
        assertTrue(coupon.isFinishing());
    }

    @Test
    public void typedRechargeAmountGivesPaymentOptionAndBonusAndEmptyGivesNothing() {
        OnlineRechargeActivity a = launch(OnlineRechargeActivity.class, new Intent());
        // Typing an amount clears any preset option, setting selectedPosition to -1, and picks
        // super option 1; 100 shows a bonus of 20 for 120 in total, while 30 shows no bonus.
        a.addCouponProcess.setSelectedPosition(2);
        a.etRecharge.setText("100");
        assertEquals(-1, a.addCouponProcess.selectedPosition);
        assertEquals(100, OnlineRechargeActivity.getPayment());
        assertEquals(1, a.selectSuperOption);
        assertEquals("100元", a.tvTotalmoney.getText().toString());
        assertEquals("(赠20吆样币，合计120吆样币)", a.tvSupermoney.getText().toString());
        a.etRecharge.setText("30");
        assertEquals("(30吆样币)", a.tvSupermoney.getText().toString());
        // Empty text resets the static payment to 0 and clears both labels.
        a.etRecharge.setText("");
        assertEquals(0, OnlineRechargeActivity.getPayment());
        assertEquals("", a.tvTotalmoney.getText().toString() + a.tvSupermoney.getText());
        // With self_input set, typed amounts still pick option 1; 50 shows no bonus.
        OnlineRechargeActivity self = launch(OnlineRechargeActivity.class, new Intent().putExtra("self_input", true));
        self.etRecharge.setText("50");
        assertEquals(1, self.selectSuperOption);
        assertEquals("(50吆样币)", self.tvSupermoney.getText().toString());
    }

    @Test
    public void cashBackOpensRecordsClearsAmountAndSendsCodeLockingTheButton() {
        CashBackActivity cashBack = launch(CashBackActivity.class, new Intent());
        cashBack.findViewById(R.id.tv_records).performClick();
        assertEquals(CashBackListActivity.class.getName(), shadowOf(cashBack).getNextStartedActivity().getComponent().getClassName());
        RequestCashBackActivity wrong = launch(RequestCashBackActivity.class, new Intent());
        // Before any sign-in the phone check fails, so the send is refused and the button is
        // clickable again.
        wrong.tvSendCaptcha.performClick();
        await(() -> wrong.tvSendCaptcha.isClickable());
        assertEquals("手机号格式不正确", toast());
        signIn("13812345678");
        // Removing the stored code lets the later check prove a fresh code was issued.
        backend.store.getAsJsonObject("verifyCodes").remove("13812345678");
        RequestCashBackActivity a = launch(RequestCashBackActivity.class, new Intent());
        a.etCash.setText("50");
        a.findViewById(R.id.iv_clear).performClick();
        assertEquals("", a.etCash.getText().toString());
        // The button reads 发送中… and is locked while sending, then counts down with text ending in
        // 秒后重发 and stays locked.
        a.tvSendCaptcha.performClick();
        assertEquals("发送中…", a.tvSendCaptcha.getText().toString());
        assertFalse(a.tvSendCaptcha.isClickable());
        await(() -> a.tvSendCaptcha.getText().toString().endsWith("秒后重发"));
        assertTrue(backend.store.getAsJsonObject("verifyCodes").has("13812345678"));
        assertFalse(a.tvSendCaptcha.isClickable());
        // The earlier screen's button keeps its own label, so the countdown belongs to one screen.
        assertEquals("获取验证码", wrong.tvSendCaptcha.getText().toString());
    }

    @Test
    public void refundWayBindsAlipayAndAFailedConnectionIsToasted() {
        RefundWayActivity a = launch(RefundWayActivity.class, new Intent());
        // Binding stores alipay as refundWay; after the backend stops, the same click reports the
        // connection failure.
        a.findViewById(R.id.tv_bind).performClick();
        await(() -> "绑定成功".equals(toast()));
        assertEquals("alipay", backend.store.get("refundWay").getAsString());
        backend.stop();
        a.findViewById(R.id.tv_bind).performClick();
        await(() -> "连接服务器失败，请重试".equals(toast()));
    }
}
