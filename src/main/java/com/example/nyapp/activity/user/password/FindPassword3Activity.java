/*
 * Third step of password recovery: it checks the new password against its confirmation and sends
 * it to the reset URL. The request also carries the user name and SMS code passed in by the
 * earlier step, plus the device id. On a successful reply it opens FindPassword4Activity, returns
 * RESULT_OK to the caller and closes. Every outcome is reported by a toast.
 */
package com.example.nyapp.activity.user.password;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 找回密码第三步：设置新密码（连同第二步的短信验证码提交）
 */
public class FindPassword3Activity extends BaseActivity {

    EditText mEtNewPassword;
    EditText mEtConfirmNewPassword;

    @Override
    public int initLayout() {
        return R.layout.activity_find_password3;
    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_next:
                resetPassword();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty password, empty confirmation,
     * mismatch, then length. The request is sent only when all four pass.
     */
    private void resetPassword() {
        String newPassword = mEtNewPassword.getText().toString();
        String confirmNewPassword = mEtConfirmNewPassword.getText().toString();
        if ("".equals(newPassword)) {
            MyToastUtil.showShortMessage("请输入新密码");
        } else if ("".equals(confirmNewPassword)) {
            MyToastUtil.showShortMessage("请输入确认新密码");
        } else if (!newPassword.equals(confirmNewPassword)) {
            MyToastUtil.showShortMessage("两次新密码输入不一致");
        } else if (newPassword.length() < 6) {
            MyToastUtil.showShortMessage("请输入长度为6-20位的密码");
        } else {
            showLoadingDialog();
            // A TreeMap keeps the request parameters sorted by key rather than in insertion order.
            Map<String, String> params = new TreeMap<>();
            // userName and code must come in the Intent from the previous step; a missing extra is
            // sent as a null value.
            params.put("User_Name", getIntent().getStringExtra("userName"));
            params.put("mobileVCode", getIntent().getStringExtra("code"));
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            // The server gets the MD5 of the password in upper case, never the plain text.
            params.put("newPwd", MyMD5Utils.StrToMd5(newPassword).toUpperCase());
            MyOkHttpUtils.getData(UrlContact.getFindPwdResetUrl(), params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    MyToastUtil.showErrorMessage();
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissLoadingDialog();
                    BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    // Gson returns null for an empty body, so a blank reply ends here with no
                    // toast.
                    if (bean == null) {
                        return;
                    }
                    if (bean.isResult()) {
                        startActivity(new Intent(FindPassword3Activity.this, FindPassword4Activity.class));
                        // setResult is called before finish so that the screen which started this
                        // one receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                    // This runs on both outcomes, so the server's message is shown on success and
                    // on failure alike.
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            });
        }
    }
}
