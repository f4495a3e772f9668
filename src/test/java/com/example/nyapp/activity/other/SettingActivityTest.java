/*
 * Checks the settings screen logged out and logged in. Logged out, it hides log-out and sends the
 * info row to the login screen. Logged in, each row starts its own screen, and log-out clears the
 * stored login and finishes the screen. A test that needs a user calls loginAs before starting the
 * activity, and a screen started logged out is replaced by a new one after the login.
 */
package com.example.nyapp.activity.other;

import android.view.View;

import com.example.nyapp.R;
import com.example.nyapp.activity.user.AccountTest;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.bind.BindPhone1Activity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.user.password.ChangePasswordActivity;
import com.example.nyapp.activity.user.password.SetPayPwdActivity;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AccountTest {
    /** J176: each row opens its screen; logged out, the login comes first and there is no log-out. */
    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity activity = start(SettingActivity.class, null);
        // This runs before any login, so the hidden log-out shows how the screen looks to a
        // visitor.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());
        click(activity, R.id.rl_info);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        loginAs("13800000001");
        // A new screen is started after loginAs so that it is built logged in; the first activity
        // was created with no user.
        activity = start(SettingActivity.class, null);
        // rows and screens are parallel arrays: the row at index i must start the screen at the
        // same index, so both must change together.
        int[] rows = {R.id.rl_info, R.id.rl_resetLoginPwd, R.id.rl_resetPayPwd, R.id.rl_bandingPhone};
        Class<?>[] screens = {UserInfoActivity.class, ChangePasswordActivity.class, SetPayPwdActivity.class, BindPhone1Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(screens[i].getName(), next(activity).getComponent().getClassName());
        }
    }

    /** J177: log-out clears the stored user and closes the settings. */
    @Test
    public void logOutClearsTheUser() {
        loginAs("13800000001");
        SettingActivity activity = start(SettingActivity.class, null);
        click(activity, R.id.tv_logout);
        assertFalse(LoginUtil.isLogin());
        assertTrue(activity.isFinishing());
    }
}
