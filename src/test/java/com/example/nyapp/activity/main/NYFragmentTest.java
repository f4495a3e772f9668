/*
 * Robolectric tests of the My tab. my() optionally logs a user in, starts MainActivity, switches
 * to the My tab and keeps the activity in a field, so that click and next can use it later. The
 * tests check the account summary, daily sign-in, withdrawal routing, the order shortcuts, the
 * fifteen grid items and the service-network link back to Home. Each assertion reads either the
 * started Intent, a toast, or the server's tables.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.other.SettingActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.withdraw.WithdrawCashActivity;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NYFragmentTest extends MainTest {
    /**
     * Set by each my() call, so a second call in the same test replaces it with a fresh activity.
     */
    private MainActivity activity;

    /** Opens the My tab as that user (null: logged out), the account summary loaded. */
    private View my(String user) {
        // A null user skips the login, which leaves the tab in its logged-out state.
        if (user != null) loginAs(user);
        activity = start(MainActivity.class, null);
        click(activity, R.id.rl_MyNYFragment);
        // tab() looks up the tab by its class; if the fragment were missing, getView would throw
        // here.
        return tab(activity, NYFragment.class).getView();
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** J33: name, identity, balance, earnings and the counts of unpaid and to-receive orders (the seed's: one each in states 2 to 5). */
    @Test
    public void summaryShowsTheAccountAndOrderCounts() {
        View tab = my("13800000001");
        assertEquals("张三", text(tab, R.id.tv_userName));
        assertEquals("农户", text(tab, R.id.tv_identity));
        assertEquals("200.00", text(tab, R.id.tv_myBalance));
        assertEquals("35.50", text(tab, R.id.tv_myEarnings));
        // These counts come from the seeded orders: one order in each state from 2 to 5, so each
        // badge reads 1.
        assertEquals("1", text(tab, R.id.tv_unPayment));
        assertEquals("1", text(tab, R.id.tv_unReceiving));
    }

    /** J34: signing in earns coins once a day. */
    @Test
    public void signInOncePerDay() {
        View tab = my("13800000001");
        click(activity, R.id.iv_sign_in);
        waitFor(() -> tab.findViewById(R.id.iv_sign_in).isSelected());
        assertEquals("签到成功，获得5助农币", ShadowToast.getTextOfLatestToast());
        // The log count is taken after the first sign-in, so the repeat below can be checked for
        // adding no entry.
        int logs = server.table("coinLogs").size();
        assertEquals(5, server.table("coinLogs").get(logs - 1).getAsJsonObject().get("Amount").getAsInt());
        click(activity, R.id.iv_sign_in);
        waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(logs, server.table("coinLogs").size());
    }

    /** J35: withdrawing opens the withdrawal when allowed, and binding a phone first when there is none. */
    @Test
    public void withdrawChecksFirst() {
        my("13800000001");
        click(activity, R.id.tv_withdrawDeposit);
        // The withdrawal page is started only once an asynchronous check completes, so the test
        // polls for a started activity instead of reading it straight away.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = next(activity);
        assertEquals(WithdrawCashActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing "canTake" extra fail the assertion rather than match
        // it.
        assertEquals(1, intent.getIntExtra("canTake", 0));
        // The first login is cleared before the second user logs in and the activity is started
        // again.
        LoginUtil.setLoginType(false, null);
        my("lisi");
        click(activity, R.id.tv_withdrawDeposit);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The user "lisi" has no phone, so the same button routes to phone binding instead.
        assertEquals(BindPhone3Activity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** J36, J37: settings and, logged out, the login open. */
    @Test
    public void settingsAndLoginOpen() {
        my(null);
        click(activity, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.tv_login);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** J38: the order entries open the order list on their state. */
    @Test
    public void orderEntriesOpenTheirState() {
        my("13800000001");
        int[] entries = {R.id.rl_unPayment, R.id.rl_unDelivery, R.id.rl_unReceiving, R.id.rl_allOrder};
        // Each state matches the entry at the same index: unpaid 2, undelivered 3, to receive 4,
        // all 0. The default of -1 separates a missing extra from the 0 expected for all orders.
        int[] states = {2, 3, 4, 0};
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            Intent intent = next(activity);
            assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(states[i], intent.getIntExtra("state", -1));
        }
    }

    /** J39: each of the 15 grid items opens what its label names (chat: not open yet; phone items dial). */
    @Test
    public void gridItemsOpenTheirPages() {
        RecyclerView grid = my("13800000001").findViewById(R.id.rcy_ny_item);
        // The grid is only clicked after the start's settings have loaded and mQAData is set.
        waitFor(() -> activity.mQAData != null);
        // A null entry means no activity is expected and a toast is checked instead. The two
        // "tel:" entries are matched against the Intent's data, because dial intents carry a URI
        // rather than a component.
        String[] pages = {"inviter.MySignedActivity", "inviter.MyInviteOrdersActivity", "web.WebViewActivity",
                "withdraw.MyWithdrawCashActivity", "invoice.MyInvoiceActivity", "web.WebViewActivity",
                "user.money.MyEarningsActivity", "user.money.BalanceDetailActivity", "main.LiveActivity", null,
                "web.WebViewActivity", "tel:", "tel:", "main.ActivityAddressManger", "main.FarmersMoneyActivity"};
        for (int i = 0; i < pages.length; i++) {
            row(grid, i).performClick();
            Intent intent = next(activity);
            // next returns null when nothing was started, which is what the chat item is expected
            // to produce.
            if (pages[i] == null) {
                assertNull(intent);
                assertEquals("聊天室暂未开放", ShadowToast.getTextOfLatestToast());
            } else {
                // Dial intents have no component, so their data string is compared instead; every
                // other entry is compared by class name.
                String target = intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
                assertTrue(pages[i] + " " + target, target.contains(pages[i]));
            }
        }
    }

    /** J40: the service network goes back to Home and reloads it (the workstation shows there). */
    @Test
    public void networkGoesHomeToTheWorkstation() {
        my("13800000001");
        click(activity, R.id.tv_NetWork);
        assertTrue(tab(activity, HomePageFragment.class).isVisible());
        // Home asks for its sections half a second after it shows, so the clock is advanced before
        // polling for the workstation frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> activity.findViewById(R.id.fl_home_workstation).getVisibility() == View.VISIBLE);
    }
}
