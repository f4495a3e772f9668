/*
 * Drives the earnings and balance-detail screens under Robolectric against the test shop server.
 * It checks the figures shown, the screen each button opens, and how balance changes are paged.
 * Each test logs in, starts a screen and waits for the asynchronous replies to fill its views. It
 * then edits server tables or overrides an endpoint and checks how the screen reacts. Changing
 * server state between pause and resume, or between two load-mores, is what makes the reload and
 * retry paths visible.
 */
package com.example.nyapp.activity.user.money;

import android.content.Context;
import android.view.View;

import com.example.nyapp.MoneyTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
import com.example.nyapp.classes.BalanceDetailBean.DataBean.MyUserMoneyListBean;
import com.example.nyapp.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MoneyScreensTest extends MoneyTest {
    /** J178, J181: the earnings figures, their records and the rules; back from a transfer, the figures are reloaded. */
    @Test
    public void earningsShowFiguresRecordsAndRules() {
        loginAs("13800000001");
        ActivityController<MyEarningsActivity> screen = Robolectric.buildActivity(MyEarningsActivity.class).setup();
        MyEarningsActivity activity = screen.get();
        // Four earnings rows arrive from the server asynchronously, so the figures are read only
        // after the list is filled.
        waitFor(() -> rows(activity, R.id.rcy_earnings).size() == 4);
        // The figures agree with each other: 10.00 cashed + 8.00 frozen + 35.50 not cashed = 53.50
        // earned, and 35.50 + 8.00 frozen = 43.50 in all.
        assertEquals("53.50 10.00 8.00 35.50 43.50", text(activity, R.id.tv_allEarnings) + " " + text(activity, R.id.tv_cashOut) + " "
                + text(activity, R.id.tv_freeze) + " " + text(activity, R.id.tv_unCashOut) + " " + text(activity, R.id.tv_allMoney));
        click(activity, R.id.btn_EarningsRule);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Pausing then resuming runs the reload on resume; earnings zeroed in between can only
        // show if the figures are fetched again.
        screen.pause();
        server.table("users").get(0).getAsJsonObject().addProperty("Earnings", 0);
        screen.resume();
        // With earnings at 0, the not-cashed figure becomes 0.00 and the total becomes 0.00 + 8.00
        // frozen = 8.00.
        waitFor(() -> text(activity, R.id.tv_unCashOut).equals("0.00") && text(activity, R.id.tv_allMoney).equals("8.00"));
    }

    /** J179: withdraw (canTake 1) or move to the balance (2); without a bound phone, binding. */
    @Test
    public void earningsLeadToWithdrawOrBinding() {
        loginAs("13800000001");
        MyEarningsActivity activity = start(MyEarningsActivity.class, null);
        click(activity, R.id.tv_nowCashOut);
        // The withdraw button passes canTake 1, while the transfer-to-balance entry passes canTake
        // 2 to the same withdraw screen.
        assertEquals(1, next(activity).getIntExtra("canTake", 0));
        click(activity, R.id.tv_cashedEnter);
        Intent intent = next(activity);
        assertEquals(WithdrawCashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("canTake", 0));
        // lisi has no bound phone, so the screen shows the no-earnings panel, whose button leads
        // to phone binding.
        switchTo("lisi");
        MyEarningsActivity unbound = start(MyEarningsActivity.class, null);
        waitFor(() -> unbound.findViewById(R.id.ll_NoEarnings).getVisibility() == View.VISIBLE);
        click(unbound, R.id.btn_banding);
        assertEquals(BindPhone3Activity.class.getName(), next(unbound).getComponent().getClassName());
    }

    /** J182: balance changes newest first, the total kept in the preferences; loading more stops at the end. */
    @Test
    public void balanceChangesPageToTheEnd() {
        loginAs("13800000001");
        BalanceDetailActivity activity = start(BalanceDetailActivity.class, null);
        waitFor(() -> rows(activity, R.id.swipe_target).size() == 3);
        MyUserMoneyListBean first = (MyUserMoneyListBean) rows(activity, R.id.swipe_target).get(0);
        assertEquals("余额支付订单 - 30.00", first.getType() + " " + first.getSymbol() + " " + first.getMoney());
        // The screen stores the number of rows loaded under BalanceDetailNum in the NYAPP
        // preferences.
        assertEquals(3, activity.getSharedPreferences("NYAPP", Context.MODE_PRIVATE).getInt("BalanceDetailNum", 0));
        // Setting the layout to loading-more asks for the next page; with only three rows there is
        // none, hence the end toast and the unchanged list.
        activity.mSwipeToLoadLayout.setLoadingMore(true);
        waitForToast("已经到底了");
        assertEquals(3, rows(activity, R.id.swipe_target).size());
    }

    /** J182: a load-more that fails on the network stops its spinner and gives back its page, which the next load-more asks again. */
    @Test
    public void failedLoadMoreGivesBackItsPage() {
        // Twenty copies of the first log plus the three existing rows make 23, so the first page
        // holds 20 and three remain for a second page.
        for (int i = 0; i < 20; i++) server.table("balanceLogs").add(server.table("balanceLogs").get(0).getAsJsonObject().deepCopy());
        loginAs("13800000001");
        BalanceDetailActivity activity = start(BalanceDetailActivity.class, null);
        waitFor(() -> rows(activity, R.id.swipe_target).size() == 20);
        // DROP makes the balance endpoint fail at the network level, which gives the
        // connection-failure toast.
        server.override("/UserMoney/BalanceDetail", ShopServer.DROP);
        activity.mSwipeToLoadLayout.setLoadingMore(true);
        waitForToast("服务器连接失败!");
        assertFalse(activity.mSwipeToLoadLayout.isLoadingMore());
        // Clearing the override with null restores the normal answer; reaching 23 rows shows the
        // failed page was asked for again, not skipped.
        server.override("/UserMoney/BalanceDetail", null);
        activity.mSwipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> rows(activity, R.id.swipe_target).size() == 23);
    }
}
