/*
 * Covers registration from phone entry to the done screen. It checks the picture-code gate on SMS
 * codes, the refusal of an already-registered phone, the SMS code check and the password typed
 * twice. It also checks the screens the done screen leads to. The step1 helper opens the first
 * screen with a phone and a freshly fetched picture code, and each later step is started from the
 * intent the previous screen launched.
 */
package com.example.nyapp.activity.user.register;

import android.content.Intent;

import com.example.nyapp.R;
import com.example.nyapp.activity.user.AccountTest;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.util.MyMsgDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class RegisterTest extends AccountTest {
    private static Register1Activity step1(String phone) throws Exception {
        // Every run opens step 1 with daigou 2 in its intent.
        Register1Activity activity = start(Register1Activity.class, new Intent().putExtra("daigou", 2));
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_code, picCode());
        return activity;
    }

    /** J159, J160: a new picture code on tap; the SMS code needs the picture code and a phone not yet registered. */
    @Test
    public void smsCodeNeedsThePictureCodeAndANewPhone() throws Exception {
        Register1Activity activity = step1("13800000001");
        // Tapping the picture refreshes it, so the code typed by step1 is now stale and the SMS
        // request is refused.
        click(activity, R.id.iv_code);
        assertEquals("图文验证码错误！", clickForToast(activity, R.id.btn_getCode));
        type(activity, R.id.et_code, picCode());
        // 13800000001 already belongs to a user, so even a valid picture code gets the
        // already-registered refusal.
        assertEquals("该手机号已注册", clickForToast(activity, R.id.btn_getCode));
        type(activity, R.id.et_phone, "13900000009");
        type(activity, R.id.et_code, picCode());
        assertEquals("验证码已发送", clickForToast(activity, R.id.btn_getCode));
        assertEquals("120秒后重新获取验证码", text(activity, R.id.btn_getCode));
    }

    /** J161–J164: the SMS code checked, the password set (matching twice), the user made; then shopping, or the profile after a login. */
    @Test
    public void registersWithTheSmsCode() throws Exception {
        Register1Activity activity = step1("13900000009");
        clickForToast(activity, R.id.btn_getCode);
        // The extra digit makes the code wrong, so the next button is refused with the
        // wrong-or-expired toast.
        type(activity, R.id.et_PhoneCode, smsCode("13900000009") + "1");
        assertEquals("验证码错误或已过期", clickForToast(activity, R.id.btn_next));
        type(activity, R.id.et_PhoneCode, smsCode("13900000009"));
        click(activity, R.id.btn_next);
        Register3Activity step3 = start(Register3Activity.class, waitForNext(activity));
        type(step3, R.id.et_password, "abcdef");
        type(step3, R.id.et_password2, "abcdeg");
        assertEquals("两次密码输入不一致", clickForToast(step3, R.id.btn_next));
        type(step3, R.id.et_password2, "abcdef");
        click(step3, R.id.btn_next);
        Register4Activity done = start(Register4Activity.class, waitForNext(step3));
        assertEquals("用户名为：13900000009", text(done, R.id.tv_userName));
        // The new user sits at index 2 of the users table, appended after the two users it already
        // held.
        assertEquals("E80B5017098950FC58AAD83C8C14978E", storeUser(2).get("User_Pwd").getAsString());
        click(done, R.id.btn_complete);
        UserInfoActivity profile = start(UserInfoActivity.class, next(done));
        LoginActivity login = start(LoginActivity.class, next(profile));
        type(login, R.id.et_userName, "13900000009");
        type(login, R.id.et_password, "abcdef");
        click(login, R.id.btn_login);
        // The new user has no village, so the login reply asks for the address; the dialog's
        // submit opens the web page, and leaving it lets the profile load the user.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyMsgDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        start(WebViewActivity.class, next(login)).onBackPressed();
        waitFor(() -> text(profile, R.id.et_nickname).equals("13900000009"));
        assertEquals("13900000009", text(profile, R.id.tv_userName));
        assertFalse(profile.isFinishing());
        // A done screen started with an empty intent sends go-shopping to the login screen.
        done = start(Register4Activity.class, new Intent());
        click(done, R.id.btn_goShopping);
        assertEquals(LoginActivity.class.getName(), next(done).getComponent().getClassName());
    }
}
