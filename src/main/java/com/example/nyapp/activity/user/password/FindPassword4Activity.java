/*
 * Final password-recovery screen: it inflates a fixed layout, needs no view setup, and closes
 * itself when either the back area or the login button is clicked.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;

import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

public class FindPassword4Activity extends BaseActivity {
    @Override
    public int initLayout() {
        return R.layout.activity_find_password4;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.layout_back, R.id.btn_login})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Both ids fall through to the same finish() call.
            case R.id.btn_login:
            case R.id.layout_back:
                finish();
                break;
        }
    }
}
