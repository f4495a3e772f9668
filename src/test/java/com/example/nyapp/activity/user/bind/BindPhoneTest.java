package com.example.nyapp.activity.user.bind;

import android.app.Activity;

import com.example.nyapp.R;
import com.example.nyapp.activity.user.AccountTest;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BindPhoneTest extends AccountTest {
    /** J172, J173: the bound phone shown; to change it, the old phone is verified by SMS and unbound. */
    @Test
    public void unbindsTheOldPhone() throws Exception {
        loginAs("13800000001");
        BindPhone1Activity bound = start(BindPhone1Activity.class, null);
        assertEquals("13800000001", text(bound, R.id.tv_bindPhone));
        click(bound, R.id.tv_changeBinding);
        BindPhone2Activity activity = start(BindPhone2Activity.class, next(bound));
        type(activity, R.id.et_picCode, picCode());
        assertEquals("验证码已发送", clickForToast(activity, R.id.tv_sendCode));
        type(activity, R.id.et_code, smsCode("13800000001"));
        click(activity, R.id.btn_next);
        assertEquals(BindPhone3Activity.class.getName(), waitForNext(activity).getComponent().getClassName());
        assertEquals("", storeUser(0).get("Mobile").getAsString());
    }

    /** J174: a phone another user holds is refused; a new one is bound by its SMS code and kept locally. */
    @Test
    public void bindsANewPhone() throws Exception {
        loginAs("lisi");
        BindPhone3Activity activity = start(BindPhone3Activity.class, null);
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_picCode, picCode());
        assertEquals("该手机号已被绑定", clickForToast(activity, R.id.tv_sendCode));
        type(activity, R.id.et_phone, "13900000009");
        assertEquals("验证码已发送", clickForToast(activity, R.id.tv_sendCode));
        type(activity, R.id.et_code, smsCode("13900000009"));
        assertEquals("绑定成功", clickForToast(activity, R.id.btn_bangding));
        assertTrue(activity.isFinishing());
        assertEquals("13900000009", LoginUtil.getUser().getMobile());
        assertEquals("13900000009", storeUser(1).get("Mobile").getAsString());
    }

    /** J173, J174: a screen opened logged out opens the login page, and takes the user who logs in there. */
    @Test
    public void takesTheUserWhoLogsInOnReturn() throws Exception {
        BindPhone2Activity unbind = startLoggedOut(BindPhone2Activity.class, "13800000001");
        assertEquals("13800000001", text(unbind, R.id.tv_phone));
        type(unbind, R.id.et_picCode, picCode());
        assertEquals("验证码已发送", clickForToast(unbind, R.id.tv_sendCode));
        BindPhone3Activity bind = startLoggedOut(BindPhone3Activity.class, "lisi");
        type(bind, R.id.et_phone, "13900000009");
        type(bind, R.id.et_picCode, picCode());
        assertEquals("验证码已发送", clickForToast(bind, R.id.tv_sendCode));
    }

    /** Opens the screen logged out and comes back to it once the user has logged in on the login page it opened. */
    private static <T extends Activity> T startLoggedOut(Class<T> type, String userName) {
        LoginUtil.setLoginType(false, null);
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        assertEquals(LoginActivity.class.getName(), next(screen.get()).getComponent().getClassName());
        screen.pause().stop();
        loginAs(userName);
        return screen.restart().resume().get();
    }
}
