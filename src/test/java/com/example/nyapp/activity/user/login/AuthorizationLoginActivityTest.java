/*
 * Covers the two screens that follow a third-party sign-in for an account that is not known yet. A
 * nickname is chosen first, and then a phone is bound by SMS code. Binding creates the account,
 * links the union id to it, logs in and opens the main screen.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;

import com.example.nyapp.R;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.user.AccountTest;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AuthorizationLoginActivityTest extends AccountTest {
    /** J203: a nickname is required; the third-party identity goes on to the phone binding with it. */
    @Test
    public void nicknameLeadsToPhoneBinding() {
        SetNicknameActivity activity = start(SetNicknameActivity.class, new Intent().putExtra("platform", "weixin").putExtra("unionid", "u9"));
        assertEquals("昵称不能为空", clickForToast(activity, R.id.btn_next));
        type(activity, R.id.et_nickname, "小王");
        click(activity, R.id.btn_next);
        // The next screen receives the typed nickname together with the union id from this
        // screen's extras.
        Intent intent = next(activity);
        assertEquals(AuthorizationLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("小王", intent.getStringExtra("NickName"));
        assertEquals("u9", intent.getStringExtra("unionid"));
    }

    /** J157, J158: an SMS code to the phone, then the account is made, linked and logged in, and the app opens. */
    @Test
    public void bindsThePhoneAndLogsIn() {
        AuthorizationLoginActivity activity = start(AuthorizationLoginActivity.class, new Intent().putExtra("platform", "weixin")
                .putExtra("openId", "o9").putExtra("unionid", "u9").putExtra("NickName", "小王").putExtra("HeadImage", ""));
        assertEquals("手机号码不能为空", clickForToast(activity, R.id.btn_sendCode));
        type(activity, R.id.et_phone, "13900000009");
        assertEquals("验证码已发送", clickForToast(activity, R.id.btn_sendCode));
        // Right after the code is sent, the send button becomes a countdown starting at 120
        // seconds.
        assertEquals("120秒后重新获取验证码", text(activity, R.id.btn_sendCode));
        type(activity, R.id.et_msgCode, smsCode("13900000009"));
        click(activity, R.id.btn_login);
        // smsCode reads the code the server stored for this phone, since no message is really
        // sent.
        assertEquals(MainActivity.class.getName(), waitForNext(activity).getComponent().getClassName());
        assertEquals("13900000009", LoginUtil.getUser().getMobile());
        // The new account is the third user in the store (index 2) and carries the union id passed
        // in as an extra.
        assertEquals("u9", storeUser(2).get("UnionId").getAsString());
    }
}
