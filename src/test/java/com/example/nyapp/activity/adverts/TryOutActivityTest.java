/*
 * Tests the trial screen's list, header buttons and application flow against the test server. open
 * logs a user in, starts the screen and waits for three list children, so the steps after it read
 * a filled list. dialogRow does the same for the list inside the latest alert dialog. Tests that
 * need a logged-out start or a failed load start the screen themselves instead of calling open.
 */
package com.example.nyapp.activity.adverts;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.server.ShopServer;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class TryOutActivityTest extends PromotionTest {
    private TryOutActivity open() {
        loginAs("13800000001");
        TryOutActivity activity = start(TryOutActivity.class, null);
        // Waiting for index 2 makes sure every row the tests tap, up to row 2, is laid out.
        row(activity.mListView, 2);
        return activity;
    }

    /** Rows of the dialog list once shown. */
    private static View dialogRow(int i) {
        // The dialog opens only after a server reply, so right after the click the latest alert
        // dialog can still be null. The wait keeps findViewById off a null dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return row((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.try_out_alert_2_list), i);
    }

    /** J71: the current trial's products with their application counts; logged out, the login opens. */
    @Test
    public void showsTheTrialProductsOrAsksToLogIn() {
        TryOutActivity loggedOut = start(TryOutActivity.class, null);
        waitFor(() -> loggedOut.mEmptyImageView.getVisibility() == View.VISIBLE);
        assertEquals(LoginActivity.class.getName(), nextClass(loggedOut));
        View item = row(open().mListView, 1);
        assertEquals("菌灭 20g*100袋", text(item, R.id.tv_Name));
        assertEquals("￥180.00  试用10份，已申请0人", text(item, R.id.tv_count));
        assertEquals("去试用", text(item, R.id.btn_sure));
    }

    /** J71: logged out on another screen, the return asks to log in. */
    @Test
    public void loggingOutElsewhereAsksToLogInOnReturn() {
        loginAs("13800000001");
        // The controller keeps one activity instance through the lifecycle, so the logout between
        // stop and restart is seen when it resumes, not by a fresh start.
        ActivityController<TryOutActivity> controller = Robolectric.buildActivity(TryOutActivity.class).setup();
        row(controller.get().mListView, 2);
        LoginUtil.setLoginType(false, null);
        controller.pause().stop().restart().start().resume();
        // Runs the work posted during resume before the started intent is read.
        settle();
        assertEquals(LoginActivity.class.getName(), nextClass(controller.get()));
    }

    /** J72 to J75: while the trial has not loaded (its request failed), the header buttons open nothing. */
    @Test
    public void headerButtonsWaitForTheTrial() {
        // DROP makes the trial request fail, so the trial never loads and the header clicks have
        // no data to show.
        server.override("/Trial/TrialInfoList", ShopServer.DROP);
        loginAs("13800000001");
        TryOutActivity activity = start(TryOutActivity.class, null);
        for (int id : new int[]{R.id.to_head_1, R.id.to_head_2, R.id.to_head_3}) click(activity, id);
        // A null latest dialog shows that none of the three clicks opened one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** J72: the first header button shows the trial's rules. */
    @Test
    public void rulesButtonShowsTheRules() {
        TryOutActivity activity = open();
        activity.findViewById(R.id.to_head_1).performClick();
        assertEquals("每件试用商品每人可申请1次，中奖名单次期公布。", dialogText(R.id.to_et_name).trim());
    }

    /** J73: the winners of the previous round. */
    @Test
    public void winnersButtonListsThePreviousWinners() {
        open().findViewById(R.id.to_head_2).performClick();
        View winner = dialogRow(0);
        assertEquals("lisi", text(winner, R.id.tv_userName));
        assertEquals("壮丰", text(winner, R.id.tv_time));
    }

    /** J74 and J75: applying reloads the row as applied, the application is listed, and only once. */
    @Test
    public void applyingOnceListsTheApplication() {
        TryOutActivity activity = open();
        row(activity.mListView, 1).findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "申请成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The row is fetched again inside the wait because the reload may rebind or replace the
        // view.
        waitFor(() -> text(row(activity.mListView, 1), R.id.btn_sure).equals("已申请"));
        View button = row(activity.mListView, 1).findViewById(R.id.btn_sure);
        assertFalse(button.isEnabled());
        assertEquals("￥180.00  试用10份，已申请1人", text(row(activity.mListView, 1), R.id.tv_count));
        // The applied row's button is clicked again; the applications table still holding 3 rows
        // afterwards shows no second application was stored.
        button.performClick();
        activity.findViewById(R.id.to_head_3).performClick();
        View mine = dialogRow(0);
        assertEquals("菌灭 审核中", text(mine, R.id.tv_userName));
        // ListView.getCount counts the adapter's items, not laid-out children, so this checks that
        // exactly one application is listed.
        assertEquals(1, ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.try_out_alert_2_list)).getCount());
        assertEquals(3, server.table("trialApplies").size());
    }

    /** J76: tapping a trial product opens it. */
    @Test
    public void tappingAProductOpensIt() {
        TryOutActivity activity = open();
        row(activity.mListView, 2).performClick();
        Intent intent = next(activity);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("id", 0));
    }
}
