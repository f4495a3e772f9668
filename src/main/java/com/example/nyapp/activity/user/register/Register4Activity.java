/*
 * Confirmation screen after a successful registration: it shows the phone number from the "phone"
 * extra as the user name and offers three ways out. Back and the go-shopping button both open
 * LoginActivity, while the complete button opens UserInfoActivity. Every exit finishes this
 * screen, so it is never returned to.
 */
package com.example.nyapp.activity.user.register;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.util.MyTextUtils;

public class Register4Activity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView mTvUserName;

    @Override
    public int initLayout() {
        return R.layout.activity_register3;
    }
    @Override
    public void initView() {
        String phone = getIntent().getStringExtra("phone");
        mTvUserName.setText(MyTextUtils.getString("用户名为：",phone));
    }

    @OnClick({R.id.layout_back, R.id.btn_goShopping, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Back does not lead to the password step, which already finished, but to the
                // login screen.
                startActivity(new Intent(Register4Activity.this, LoginActivity.class));
                finish();
                break;
            case R.id.btn_goShopping:
                startActivity(new Intent(Register4Activity.this, LoginActivity.class));
                finish();
                break;
            case R.id.btn_complete:
                startActivity(new Intent(Register4Activity.this, UserInfoActivity.class));
                finish();
                break;
        }
    }
}
