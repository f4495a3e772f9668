/*
 * Shows the settings page. Each entry opens its screen only for a logged-in user and sends anyone
 * else to login. The logout button is shown only when logged in. Logging out stores a logged-out
 * state with an empty User and closes the page.
 */
package com.example.nyapp.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.bind.BindPhone1Activity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.user.password.ChangePasswordActivity;
import com.example.nyapp.activity.user.password.SetPayPwdActivity;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.LoginUtil;

/**
 * 设置：个人信息、修改登录密码、绑定手机、设置支付密码、退出登录
 */
public class SettingActivity extends BaseActivity {
    TextView mTvLogout;
    RelativeLayout mRlResetPayPwd;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Visibility is set once, when the page is built.
        mTvLogout.setVisibility(LoginUtil.isLogin() ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.rl_info:
                open(UserInfoActivity.class);
                break;
            case R.id.rl_resetLoginPwd:
                open(ChangePasswordActivity.class);
                break;
            case R.id.rl_bandingPhone:
                open(BindPhone1Activity.class);
                break;
            case R.id.rl_resetPayPwd:
                open(SetPayPwdActivity.class);
                break;
            case R.id.rl_logout:
            // Both the row and the button log out; the check makes a tap do nothing when nobody is
            // logged in.
            case R.id.tv_logout:
                if (LoginUtil.isLogin()) {
                    // An empty User replaces the stored user together with the logged-out flag.
                    LoginUtil.setLoginType(false, new User());
                    // Closing returns to the previous screen, whose own resume handling, such as
                    // NYFragment's refresh, shows the logged-out state.
                    finish();
                }
                break;
        }
    }

    /**
     * 未登录时先去登录
     */
    private void open(Class<?> page) {
        // The login screen is not told which page was wanted, so after logging in the user must
        // tap the entry again.
        startActivity(new Intent(this, LoginUtil.isLogin() ? page : LoginActivity.class));
    }
}
