/*
 * Shows the logged-in user's mobile number and lets them start changing the binding. Tapping
 * tv_changeBinding opens BindPhone2Activity, and the back layout finishes this screen. When nobody
 * is logged in, initView opens LoginActivity and leaves the number label as the layout set it.
 */
package com.example.nyapp.activity.user.bind;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.LoginUtil;

public class BindPhone1Activity extends BaseActivity {


    @BindView(R.id.tv_bindPhone)
    TextView mTvBindPhone;

    @Override
    public void initView() {


        if (LoginUtil.isLogin()) {

            User user = LoginUtil.getUser();

            mTvBindPhone.setText(user.getMobile());
        } else {
            // 没有登录过，需要启动到登录页面
            startActivity(new Intent(this, LoginActivity.class));
        }


    }


    /**
     * Both ids are routed here by the binding class. Any other id matches no case and does
     * nothing.
     */
    @OnClick({R.id.layout_back, R.id.tv_changeBinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_back:
                finish();
                break;

            case R.id.tv_changeBinding:
                Intent intent = new Intent(this, BindPhone2Activity.class);
                startActivity(intent);
                break;

        }
    }


    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone;
    }
}
