/*
 * Walks the password-recovery screens in order, then the change-password and pay-password screens,
 * against the test server. Each flow checks its refusal toasts before the accepted path. Steps are
 * chained by starting the next activity from the intent the previous one launched. SMS codes kept
 * by the server are read back with smsCode, and stored passwords are checked in the server's user
 * table.
 */
package com.example.nyapp.activity.user.password;

import com.example.nyapp.R;
import com.example.nyapp.activity.user.AccountTest;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AccountTest {
    /** Step 3 opened from step 2 with the code typed there, the new password typed. */
    private static FindPassword3Activity step3(FindPassword2Activity step2, String code) {
        type(step2, R.id.et_code, code);
        click(step2, R.id.btn_next);
        // The code typed at step 2 travels in the launching intent, so step 3 is started from that
        // intent rather than a blank one.
        FindPassword3Activity step3 = start(FindPassword3Activity.class, next(step2));
        type(step3, R.id.et_newPassword, "abcdef");
        type(step3, R.id.et_confirmNewPassword, "abcdef");
        return step3;
    }

    /** J165–J168: user name and picture code, an SMS code to the bound phone, a new password; then done. A wrong code, refused at step 3, is typed again at step 2. */
    @Test
    public void findsThePasswordAgain() throws Exception {
        FindPassword1Activity step1 = start(FindPassword1Activity.class, null);
        type(step1, R.id.et_userName, "nobody");
        // A fresh picture code is fetched before each attempt, so only the unknown user name can
        // cause the refusal.
        type(step1, R.id.et_code, picCode());
        assertEquals("用户不存在", clickForToast(step1, R.id.btn_next));
        type(step1, R.id.et_userName, "13800000001");
        type(step1, R.id.et_code, picCode());
        click(step1, R.id.btn_next);
        // The user check is answered asynchronously, so the test waits until step 1 launches step
        // 2.
        FindPassword2Activity step2 = start(FindPassword2Activity.class, waitForNext(step1));
        assertEquals("13800000001", text(step2, R.id.tv_phone));
        assertEquals("验证码已发送", clickForToast(step2, R.id.btn_sendCode));
        // Appending a digit makes a seven-digit code, which never matches the six-digit codes the
        // server keeps, so step 3 is refused.
        FindPassword3Activity step3 = step3(step2, smsCode("13800000001") + "1");
        assertEquals("验证码错误或已过期", clickForToast(step3, R.id.btn_next));
        // Back closes only step 3, leaving step 2 open so the code can be typed again there.
        click(step3, R.id.layout_back);
        assertTrue(step3.isFinishing() && !step2.isFinishing());
        step3 = step3(step2, smsCode("13800000001"));
        click(step3, R.id.btn_next);
        FindPassword4Activity done = start(FindPassword4Activity.class, waitForNext(step3));
        assertEquals("E80B5017098950FC58AAD83C8C14978E", storeUser(0).get("User_Pwd").getAsString());
        // Step 3's result is fed back to step 2, which finishes on it, so the recovery screens
        // close behind the done screen.
        shadowOf(step2).receiveResult(step3.getIntent(), shadowOf(step3).getResultCode(), null);
        assertTrue(step2.isFinishing());
        click(done, R.id.btn_login);
        assertTrue(done.isFinishing());
    }

    /** J169: mismatched or wrong passwords refused; a change logs out and opens the login. */
    @Test
    public void changePasswordLogsOut() {
        loginAs("13800000001");
        ChangePasswordActivity activity = start(ChangePasswordActivity.class, null);
        type(activity, R.id.et_oldPassword, "1234567");
        type(activity, R.id.et_newPassword, "abcdef");
        type(activity, R.id.et_confirmNewPassword, "abcdeg");
        // The two new passwords are compared before any server call; the wrong current password is
        // refused by the server after that.
        assertEquals("两次新密码输入不一致", clickForToast(activity, R.id.btn_confirmChange));
        type(activity, R.id.et_confirmNewPassword, "abcdef");
        assertEquals("当前密码错误", clickForToast(activity, R.id.btn_confirmChange));
        type(activity, R.id.et_oldPassword, "123456");
        clickForToast(activity, R.id.btn_confirmChange);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        // A successful change also clears the local login, not just opens the login screen.
        assertFalse(LoginUtil.isLogin());
        assertEquals("E80B5017098950FC58AAD83C8C14978E", storeUser(0).get("User_Pwd").getAsString());
    }

    /** J170, J171: an SMS code to the user's phone, then the pay password is kept as MD5 for the pay check. */
    @Test
    public void setsThePayPassword() {
        loginAs("13800000001");
        SetPayPwdActivity activity = start(SetPayPwdActivity.class, null);
        type(activity, R.id.et_payPwd, "112233");
        type(activity, R.id.et_payPwdAgain, "112234");
        // The two pay passwords must match before a code is even requested; once the code is sent,
        // the button counts down from 120 seconds.
        assertEquals("两次新密码输入不一致", clickForToast(activity, R.id.btn_sendCode));
        type(activity, R.id.et_payPwdAgain, "112233");
        assertEquals("验证码已发送", clickForToast(activity, R.id.btn_sendCode));
        assertEquals("120秒后重新获取验证码", text(activity, R.id.btn_sendCode));
        type(activity, R.id.et_msgCode, smsCode("13800000001"));
        clickForToast(activity, R.id.btn_sure);
        assertTrue(activity.isFinishing());
        assertEquals("D0970714757783E6CF17B26FB8E2298F", storeUser(0).get("Pay_Pwd").getAsString());
    }
}
