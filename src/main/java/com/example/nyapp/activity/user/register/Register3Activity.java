/*
 * Final registration step. initView reads the phone number, SMS code, inviter code and mDaigou
 * handed over by Register1Activity. The user types the password twice, and toNext checks both
 * fields before it hashes the password with MyMD5Utils and upper-cases the result. mDaigou decides
 * the endpoint, the name of the code parameter and whether getData or postData builds the request.
 * On a true Result it opens Register4Activity with the phone number and finishes. initView must
 * run before toNext, because the request is built from the fields it fills.
 */
package com.example.nyapp.activity.user.register;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Register3Activity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;

    private int mDaigou;//是否代购
    private String mPhone;//手机号
    private String mCode;//验证码
    /**
     * Null when the extra is absent; the request sends an empty string in that case.
     */
    private String mInviterCode;//被邀请码

    /**
     * 验证输入密码正确无误后注册
     */
    private void toNext() {
        String password = mEtPassword.getText().toString();
        String password2 = mEtPassword2.getText().toString();
        // Checks run in order: both fields non-empty, then equal, then at least 6 characters. For
        // example, "abc12" typed twice passes the first two checks and is rejected for length.
        if (!"".equals(password) && !"".equals(password2)) {
            if (password.equals(password2)) {
                if (password.length() < 6) {
                    MyToastUtil.showShortMessage("请输入长度为6-20位的密码");
                    return;
                }
            } else {
                MyToastUtil.showShortMessage("两次密码输入不一致");
                return;
            }
        } else {
            MyToastUtil.showShortMessage("请先填写资料");
            return;
        }
        showLoadingDialog();
        Map<String, String> map = new TreeMap<>();
        map.put("inviter_Code", mInviterCode != null ? mInviterCode : "");
        map.put("User_Name",mPhone);
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        // Only the upper-cased result of StrToMd5 is sent, never the typed password.
        map.put("User_Pwd", MyMD5Utils.StrToMd5(password).toUpperCase());
        String url;
        RequestCall requestCall = null;
        // A value of exactly 1 sends the code as mobileVCode through getData to getRegistUrl.
        // Every other value, including the default 0, sends it as VCode with CardType "1" through
        // postData to getPurchasingRegistUrl.
        if (mDaigou == 1) {
            map.put("mobileVCode", mCode);
            url = UrlContact.getRegistUrl();
            requestCall = MyOkHttpUtils.getData(url, map).build();
        } else {
            map.put("VCode", mCode);
            map.put("CardType", "1");
            url = UrlContact.getPurchasingRegistUrl();
            requestCall = MyOkHttpUtils.postData(url, map).build();
        }
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing "Result", or a missing "Message" on refusal, throws JSONException
                    // and ends in the generic error toast.
                    Boolean result = object.getBoolean("Result");
                    if (result) {
                        Intent intent = new Intent(Register3Activity.this, Register4Activity.class);
                        intent.putExtra("phone", mPhone);
                        startActivityForResult(intent,22);
                        // Finishing here keeps the password screen off the back stack once the
                        // account exists.
                        finish();
                    } else {
                        MyToastUtil.showShortMessage(object.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToastUtil.showErrorMessage();
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_register2;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mDaigou = intent.getIntExtra("daigou", 0);
        mCode = intent.getStringExtra("code");
        mPhone = intent.getStringExtra("phone");
        mInviterCode = intent.getStringExtra("inviter_Code");
    }

    @OnClick({R.id.layout_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Back closes the screen without setting a result.
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
        }
    }
}
