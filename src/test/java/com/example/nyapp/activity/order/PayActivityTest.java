package com.example.nyapp.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.example.nyapp.R;
import com.example.nyapp.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivityTest extends OrderTest {
    private static PayActivity pay(String from) {
        return open(PayActivity.class, new Intent().putExtra("orderId", "1").putExtra("isSecKill", from));
    }

    /** The payment chooser as PayActivity opens it for order 1. */
    private static NewPayWebActivity chooser() {
        return open(NewPayWebActivity.class, new Intent().putExtra("from", "Pay").putExtra("productId", "1").putExtra("title", "支付"));
    }

    private static void payWith(NewPayWebActivity activity, int box) {
        click(activity, box);
        click(activity, R.id.ll_pay);
    }

    private static String nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName() + next.getIntExtra("state", -1);
    }

    @After
    public void unpaid() {
        PayTask.setTestResult(null);
    }

    /** J129: the summary, the balance and, coming from a flash sale, the warning. */
    @Test
    public void showsSummaryAndBalance() {
        PayActivity activity = pay("ProductDetailActivity");
        assertTrue(dialogText().startsWith("您已拥有本轮秒杀的资格"));
        assertEquals("NY202605010001", text(activity, R.id.tv_OrderNo));
        assertEquals("河南丰收农化有限公司", text(activity, R.id.tv_ManufName));
        assertEquals("150.00", text(activity, R.id.tv_totalMoney));
        assertEquals("150.00", text(activity, R.id.tv_TotalPayPrice));
        assertEquals("200.00", text(activity, R.id.tv_allBalance));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_next).getVisibility());
    }

    /** J130, J131: the balance, after the pay password, pays the order: code 9 opens the order list. */
    @Test
    public void balancePaysOrder() {
        PayActivity activity = pay(null);
        click(activity, R.id.cb_balance);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_balancePwd).getVisibility());
        activity.mEtBalancePwd.setText("654321");
        click(activity, R.id.tv_next);
        assertEquals("是否确认使用余额支付", dialogText());
        inDialog(R.id.tvSubmit);
        assertEquals(".activity.order.MyOrderActivity0", nextScreen(activity));
        assertEquals(3, row("orders", 1).get("State").getAsInt());
        assertEquals(50.0, row("users", 1).get("User_Money").getAsDouble(), 0);
        JsonObject log = server.table("balanceLogs").get(server.table("balanceLogs").size() - 1).getAsJsonObject();
        assertEquals(-150.0, log.get("Money").getAsDouble(), 0);
    }

    /** J130, J131: after a balance payment failed, paying with the balance unticked leaves the balance alone. */
    @Test
    public void untickedBalanceIsNotUsedAfterAFailedPayment() {
        PayActivity activity = pay(null);
        click(activity, R.id.cb_balance);
        activity.mEtBalancePwd.setText("654321");
        server.override("/Pay/PayState", ShopServer.DROP);
        click(activity, R.id.tv_next);
        inDialog(R.id.tvSubmit);
        assertEquals("服务器连接失败!", ShadowToast.getTextOfLatestToast());
        server.override("/Pay/PayState", null);
        click(activity, R.id.cb_balance);
        click(activity, R.id.tv_next);
        assertEquals(".activity.order.NewPayWebActivity-1", nextScreen(activity));
        assertEquals(200.0, row("users", 1).get("User_Money").getAsDouble(), 0);
    }

    /** J129: an empty answer to the order's details leaves the screen as it was. */
    @Test
    public void emptyOrderDetailLeavesScreen() {
        server.override("/Pay/PayIndex", "");
        PayActivity activity = pay(null);
        assertFalse(activity.findViewById(R.id.tv_next).isEnabled());
    }

    /** Rule: a wrong pay password is refused and nothing is paid. */
    @Test
    public void wrongPayPasswordRefused() {
        PayActivity activity = pay(null);
        click(activity, R.id.cb_balance);
        activity.mEtBalancePwd.setText("111111");
        click(activity, R.id.tv_next);
        inDialog(R.id.tvSubmit);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));
        assertEquals(2, row("orders", 1).get("State").getAsInt());
        assertEquals(200.0, row("users", 1).get("User_Money").getAsDouble(), 0);
    }

    /** J131: without the balance, code 1 opens the payment chooser; an order no longer payable is refused and reloaded. */
    @Test
    public void nextOpensChooserOrRefuses() {
        PayActivity activity = pay(null);
        click(activity, R.id.tv_next);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPayWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("productId"));
        row("orders", 1).addProperty("State", 3);
        click(activity, R.id.tv_next);
        assertEquals("订单不能支付", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next).getVisibility());
        assertEquals("订单待发货", text(activity, R.id.tv_Reminder));
    }

    /** J132, J137, J133: the chooser shows the order's amounts; one channel at a time is ticked and enables paying. */
    @Test
    public void chooserShowsAmountsAndOneChannel() {
        row("orders", 1).addProperty("Total_Price", 270.4);
        row("orders", 1).addProperty("Freight", 8);
        row("orders", 1).addProperty("ToPay_Price", 235.9);
        NewPayWebActivity activity = chooser();
        assertEquals("278.4", text(activity, R.id.tv_totalMoney));
        assertEquals("235.9", text(activity, R.id.tv_payMoney));
        click(activity, R.id.cb_payType3);
        click(activity, R.id.cb_payType4);
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_payType4)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_payType3)).isChecked());
        assertTrue(activity.findViewById(R.id.ll_pay).isEnabled());
    }

    /**
     * J134, J138, J136, J139, rule: each channel starts a payment record; the stand-ins leave it unpaid (Alipay
     * cancelled, no WeChat or UnionPay app); Back returns to the order list, where the order still waits.
     */
    @Test
    public void unpaidChannelsReturnToOrderList() {
        NewPayWebActivity activity = chooser();
        payWith(activity, R.id.cb_payType3);
        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        payWith(activity, R.id.cb_payType4);
        payWith(activity, R.id.cb_payType2);
        assertEquals("未安装云闪付APP", ShadowToast.getTextOfLatestToast());
        assertEquals("[1,5,16]", server.table("payments").asList().stream().map(p -> p.getAsJsonObject().get("Pay_Type").getAsString())
                .reduce((a, b) -> a + "," + b).map(s -> "[" + s + "]").get());
        assertNull(nextScreen(activity));
        click(activity, R.id.layout_back);
        assertEquals(".activity.order.MyOrderActivity0", nextScreen(activity));
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("state", 2));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) orders.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    /** J134: Alipay answering paid ends in the order list; J135: a UnionPay result handed back does too, with or without its pay_result. */
    @Test
    public void paidAnswersOpenOrderList() {
        NewPayWebActivity activity = chooser();
        PayTask.setTestResult(Map.of("resultStatus", "9000"));
        payWith(activity, R.id.cb_payType3);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(".activity.order.MyOrderActivity0", nextScreen(activity));
        activity.onActivityResult(10, -1, new Intent().putExtra("pay_result", "success"));
        assertEquals("云闪付支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(".activity.order.MyOrderActivity0", nextScreen(activity));
        activity.onActivityResult(10, -1, new Intent());
        assertEquals(".activity.order.MyOrderActivity0", nextScreen(activity));
    }
}
