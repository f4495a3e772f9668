/*
 * Checks a user name and a picture code drawn on the device, then asks the server for the phone
 * bound to that user and moves to FindPassword2Activity with both. CodeUtils draws a new code
 * bitmap on start, on a tap, after a wrong code and after a rejected user name. checkUser compares
 * the typed text with that code before any request is sent.
 */
package com.example.nyapp.activity.user.password;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 找回密码第一步：用户名 + 图文验证码，服务器返回该用户绑定的手机号
 */
public class FindPassword1Activity extends BaseActivity {

    /**
     * These views are not assigned in this class and must already be bound when initView draws the
     * first code.
     */
    EditText mEtUserName;
    EditText mEtCode;
    ImageView mIvCode;

    @Override
    public int initLayout() {
        return R.layout.activity_find_password1;
    }

    @Override
    public void initView() {
        mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }

    /**
     * Dispatches by view id; other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_next:
                checkUser();
                break;
        }
    }

    private void checkUser() {
        // Final so the callback can pass the same trimmed name on to the next step.
        final String userName = mEtUserName.getText().toString().trim();
        if (userName.isEmpty()) {
            MyToastUtil.showShortMessage("请输入用户名");
            return;
        }
        // The code is checked on the device, ignoring case, so a wrong code sends no request. A
        // new picture is drawn, so the user must read a fresh code.
        if (!CodeUtils.getInstance().isEqualsIgnoreCase(mEtCode.getText().toString())) {
            MyToastUtil.showShortMessage("图文验证码错误！");
            mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("User_Name", userName);
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getFindPwdCheckUserUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isResult()) {
                    // Data 为该用户绑定的手机号
                    Intent intent = new Intent(FindPassword1Activity.this, FindPassword2Activity.class);
                    intent.putExtra("userName", userName);
                    intent.putExtra("phone", bean.getData());
                    startActivity(intent);
                    // Closed so that pressing back on step two does not return here.
                    finish();
                } else {
                    // A rejected user name also draws a new picture, so the code must be typed
                    // again.
                    mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
