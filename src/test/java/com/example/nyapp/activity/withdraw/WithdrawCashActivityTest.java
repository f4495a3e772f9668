package com.example.nyapp.activity.withdraw;

import android.content.Intent;
import android.widget.EditText;

import com.example.nyapp.MoneyTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.util.LoginUtil;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawCashActivityTest extends MoneyTest {
    private static WithdrawCashActivity open(String user, int canTake) {
        switchTo(user);
        return start(WithdrawCashActivity.class, new Intent().putExtra("canTake", canTake));
    }

    private static void submit(WithdrawCashActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_apply_withdraw_cash)).setText(code);
        click(activity, R.id.tvSubmit);
    }

    /** J180, J181: the SMS code is kept by the server; a wrong one keeps the input, the right one moves the earnings to the balance. */
    @Test
    public void codeThenTransferToBalance() {
        WithdrawCashActivity activity = open("13800000001", 2);
        assertEquals("转入余额", text(activity, R.id.tv_title));
        click(activity, R.id.btn_phoneCode);
        waitFor(() -> !activity.findViewById(R.id.btn_phoneCode).isEnabled());
        submit(activity, "x");
        waitForToast("验证码错误");
        assertEquals("x", text(activity, R.id.et_apply_withdraw_cash));
        submit(activity, server.table("financeCodes").get(0).getAsJsonObject().get("Code").getAsString());
        waitFor(activity::isFinishing);
        JsonObject user = server.table("users").get(0).getAsJsonObject();
        assertEquals(235.5, user.get("User_Money").getAsDouble(), 0);
        assertEquals(0, user.get("Earnings").getAsDouble(), 0);
        assertEquals(4, server.table("balanceLogs").size());
    }

    /** J180: without a bound phone the code request sends the user to binding; with nothing to withdraw to my withdrawals. */
    @Test
    public void notEligibleGoesToBindingOrWithdrawals() {
        WithdrawCashActivity activity = open("lisi", 1);
        click(activity, R.id.btn_phoneCode);
        waitFor(activity::isFinishing);
        assertEquals(BindPhone3Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        server.table("users").get(0).getAsJsonObject().addProperty("Earnings", 0);
        WithdrawCashActivity other = open("13800000001", 1);
        click(other, R.id.btn_phoneCode);
        waitFor(other::isFinishing);
        assertEquals(MyWithdrawCashActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    /** J180, J181: a refusal other than a wrong code stops the countdown and gives back the code button, for a full new countdown. */
    @Test
    public void refusedTransferGivesBackTheCodeButton() {
        WithdrawCashActivity activity = open("13800000001", 2);
        click(activity, R.id.btn_phoneCode);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("115秒后重新获取验证码", text(activity, R.id.btn_phoneCode));
        JsonObject user = server.table("users").get(0).getAsJsonObject();
        user.addProperty("Earnings", 0);
        submit(activity, server.table("financeCodes").get(0).getAsJsonObject().get("Code").getAsString());
        waitForToast("暂无可提现的收益");
        assertTrue(activity.findViewById(R.id.btn_phoneCode).isEnabled());
        user.addProperty("Earnings", 10);
        click(activity, R.id.btn_phoneCode);
        assertEquals("120秒后重新获取验证码", text(activity, R.id.btn_phoneCode));
    }

    /** J181: a logged-out reply clears the stored user and closes the screen. */
    @Test
    public void loggedOutReplyClearsTheUser() {
        WithdrawCashActivity activity = open("lisi", 1);
        server.table("users").remove(1);
        submit(activity, "123456");
        waitFor(activity::isFinishing);
        assertFalse(LoginUtil.isLogin());
    }

    /** J204: my withdrawals show the condition and the past withdrawals. */
    @Test
    public void myWithdrawalsShowConditionAndRecords() {
        loginAs("13800000001");
        MyWithdrawCashActivity activity = start(MyWithdrawCashActivity.class, null);
        waitFor(() -> rows(activity, R.id.rcy_withdraw).size() == 1);
        assertTrue(text(activity, R.id.tv_condition).endsWith("35.50元"));
    }
}
