/*
 * Tests the login screen against the test server: password and SMS login, the prompt for an
 * incomplete address, third-party sign-in through the share library's test hook, and the links and
 * buttons around them. Before each test, the test instance subscribes to String events on EventBus
 * and collects them in order, so a test can check that exactly "loginSuccess" or "loginErr" was
 * posted. Cleanup unsubscribes and clears the platform info again, so third-party sign-in fails at
 * the start of each test.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;
import android.webkit.WebView;

import com.example.nyapp.R;
import com.example.nyapp.activity.user.AccountTest;
import com.example.nyapp.activity.user.password.FindPassword1Activity;
import com.example.nyapp.activity.user.register.Register1Activity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AccountTest {
    /**
     * Events the screen posted, in order; the list is fresh for each test because JUnit makes a
     * new instance for every test method.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void listen() {
        // Registering needs at least one @Subscribe method, and onEvent is that method.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        // Without this reset, the platform info set by thirdPartySignIn would carry over into
        // later tests.
        UMShareAPI.setTestPlatformInfo(null);
    }

    /**
     * Only fills the two fields; the caller does the login click.
     */
    private LoginActivity typeLogin(String userName, String password) {
        LoginActivity activity = start(LoginActivity.class, null);
        type(activity, R.id.et_userName, userName);
        type(activity, R.id.et_password, password);
        return activity;
    }

    /** J149: the user is stored with the MD5 password the next start logs in with; "loginSuccess" posted; closed. */
    @Test
    public void passwordLoginStoresTheUser() {
        LoginActivity activity = typeLogin("13800000001", "123456");
        click(activity, R.id.btn_login);
        // The checks wait until the screen is finishing, so the user is read after a successful
        // login has closed it.
        waitFor(activity::isFinishing);
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", LoginUtil.getUserPwd());
        assertEquals(List.of("loginSuccess"), events);
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // A missing password is refused with "请全部填写", and a wrong one with the server's error;
        // neither logs the user in.
        assertEquals("请全部填写", clickForToast(typeLogin("13800000001", ""), R.id.btn_login));
        assertEquals("用户名或密码错误", clickForToast(typeLogin("13800000001", "1234567"), R.id.btn_login));
        assertFalse(LoginUtil.isLogin());
    }

    /** J150: the SMS mode sends a code to the phone; a wrong or expired code is refused, the right one logs in. */
    @Test
    public void smsLoginChecksTheCode() {
        LoginActivity activity = start(LoginActivity.class, null);
        // In SMS mode the password field takes the code and login_code_bt asks for it; with no
        // phone number typed, it only shows a toast.
        click(activity, R.id.login_code_switch);
        assertEquals("请填写手机号", clickForToast(activity, R.id.login_code_bt));
        type(activity, R.id.et_userName, "13800000001");
        click(activity, R.id.login_code_bt);
        // The code exists only in the server store, so its appearance shows the request arrived;
        // the send button stays disabled after that.
        waitFor(() -> smsCode("13800000001") != null);
        assertFalse(activity.findViewById(R.id.login_code_bt).isEnabled());
        // Adding one digit makes the typed code wrong.
        type(activity, R.id.et_password, smsCode("13800000001") + "1");
        assertEquals("验证码错误或已过期", clickForToast(activity, R.id.btn_login));
        JsonObject code = server.table("smsCodes").get(0).getAsJsonObject();
        // Expires 0 makes the stored code already expired, so even the right code is refused;
        // setting Long.MAX_VALUE afterwards makes it valid again for the final login.
        code.addProperty("Expires", 0);
        type(activity, R.id.et_password, smsCode("13800000001"));
        assertEquals("验证码错误或已过期", clickForToast(activity, R.id.btn_login));
        code.addProperty("Expires", Long.MAX_VALUE);
        click(activity, R.id.btn_login);
        waitFor(activity::isFinishing);
        assertEquals("13800000001", LoginUtil.getUserName());
    }

    /** J152: a user whose address stops short of the village is asked to complete it on the web page. */
    @Test
    public void incompleteAddressOpensTheAddressPage() {
        // Removing Village_Id from the stored user makes the address incomplete, so login shows a
        // MyMsgDialog instead of closing the screen.
        storeUser(0).remove("Village_Id");
        LoginActivity activity = typeLogin("13800000001", "123456");
        click(activity, R.id.btn_login);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyMsgDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        Intent intent = next(activity);
        // The dialog's confirm button opens WebViewActivity with type 7, and that page loads the
        // address-update URL with the phone as loginKey.
        assertEquals(7, intent.getIntExtra("type", 0));
        WebViewActivity page = start(WebViewActivity.class, intent);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(UrlContact.WEB_URL_STRING + "/User/UpdateAddress?loginKey=13800000001&deviceId="));
        // Once the address page is left by Back, exactly one loginSuccess has been posted.
        page.onBackPressed();
        assertEquals(List.of("loginSuccess"), events);
    }

    /** J151: the sign-in stand-in answers not signed in; a linked account logs in, an unknown one goes to the nickname. */
    @Test
    public void thirdPartySignIn() {
        LoginActivity activity = start(LoginActivity.class, null);
        // With no test platform info set, the sign-in fails and the toast gives the reason.
        assertEquals("授权失败：第三方登录不可用", clickForToast(activity, R.id.iv_weixin));
        // Union id u9 matches no stored user, so the QQ sign-in goes to the nickname screen and
        // carries the platform and union id with it.
        UMShareAPI.setTestPlatformInfo(Map.of("openid", "o9", "unionid", "u9", "access_token", "t9"));
        click(activity, R.id.iv_qq);
        Intent intent = waitForNext(activity);
        assertEquals(SetNicknameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("qq", intent.getStringExtra("platform"));
        assertEquals("u9", intent.getStringExtra("unionid"));
        // wx-lisi is the union id stored for lisi, so this sign-in logs lisi in directly and
        // closes the screen.
        UMShareAPI.setTestPlatformInfo(Map.of("openid", "o2", "unionid", "wx-lisi"));
        click(activity, R.id.iv_weixin);
        waitFor(activity::isFinishing);
        assertEquals("lisi", LoginUtil.getUserName());
    }

    /** J153–J156: register and find-password links, the clear buttons, back. */
    @Test
    public void linksClearAndBack() {
        LoginActivity activity = typeLogin("a", "b");
        // Each clean button empties its own field.
        click(activity, R.id.view_userNameClean);
        click(activity, R.id.view_passwordClean);
        assertEquals("", text(activity, R.id.et_userName) + text(activity, R.id.et_password));
        click(activity, R.id.tv_find);
        assertEquals(FindPassword1Activity.class.getName(), next(activity).getComponent().getClassName());
        // Back closes the screen and posts loginErr, which is the only event in this test.
        click(activity, R.id.layout_back);
        assertTrue(activity.isFinishing());
        assertEquals(List.of("loginErr"), events);
        activity = start(LoginActivity.class, null);
        click(activity, R.id.tv_register);
        // Register is started for a result with daigou set to 2, and the login screen finishes at
        // the same time.
        Intent register = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Register1Activity.class.getName(), register.getComponent().getClassName());
        assertEquals(2, register.getIntExtra("daigou", 0));
        assertTrue(activity.isFinishing());
    }
}
