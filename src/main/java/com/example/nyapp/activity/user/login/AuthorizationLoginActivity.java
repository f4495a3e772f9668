/*
 * Completes a QQ or WeChat sign-in by having the user confirm a phone number with an SMS code.
 * initView reads the platform identity (platform, openId, unionid, nickname, head image) from
 * intent extras, and a text watcher shows the clear button while the phone field has text.
 * sendPhoneCode requests a code and, on success, disables the send button for a 120-second
 * countdown that mHandler drives with mRunnable; onDestroy clears it. login posts the phone, code
 * and identity; on success it saves the returned user through LoginUtil, posts "loginSuccess" on
 * EventBus and opens MainActivity.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//第三方授权登录，需填写手机号及短信验证码
public class AuthorizationLoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.view_phoneClean)
    View mViewPhoneClean;
    @BindView(R.id.et_msgCode)
    EditText mEtMsgCode;
    @BindView(R.id.btn_sendCode)
    Button mBtnSendCode;

    /**
     * Platform name from the "platform" extra; login turns "qq" into Type 1 and "weixin" into Type
     * 2.
     */
    private String mPlatform;
    private String mOpenId;
    private String mUnionid;
    private String mNickName;
    private String mHeadImage;
    /**
     * Seconds left in the send-code countdown: set to 120 in initView, lowered by mRunnable and
     * reset to 120 when it reaches 0.
     */
    private int mTime;

    @Override
    public int initLayout() {
        return R.layout.activity_authorization_login;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so mRunnable does not run against this activity's views
        // after it is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void initView() {
        mTime = 120;
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not supply; the values are read
        // once and reused by login.
        mPlatform = intent.getStringExtra("platform");
        mOpenId = intent.getStringExtra("openId");
        mUnionid = intent.getStringExtra("unionid");
        mNickName = intent.getStringExtra("NickName");
        mHeadImage = intent.getStringExtra("HeadImage");
        initEvent();
    }

    private void initEvent() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field through the clear button calls setText(""), which comes back
                // here and hides the button again.
                if (s.length() > 0)
                    mViewPhoneClean.setVisibility(View.VISIBLE);
                else
                    mViewPhoneClean.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.layout_back, R.id.view_phoneClean, R.id.btn_sendCode, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.view_phoneClean:
                mEtPhone.setText("");
                break;
            case R.id.btn_sendCode:
                // Sending a code needs only a non-empty phone in valid format; the SMS code is not
                // checked here.
                if ("".equals(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                } else if (!AccountValidatorUtil.isMobile(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                } else {
                    sendPhoneCode();
                }
                break;
            case R.id.btn_login:
                // Login checks run in a fixed order and stop at the first failure: empty phone,
                // phone format, then empty SMS code.
                if ("".equals(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                } else if (!AccountValidatorUtil.isMobile(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                } else if ("".equals(mEtMsgCode.getText().toString())) {
                    MyToastUtil.showShortMessage("手机验证码不能为空");
                } else {
                    login();
                }
                break;
        }
    }

    //第三方登录认证接口
    private void login() {
        Map<String, String> params = new TreeMap<>();
        params.put("User_Mobile", mEtPhone.getText().toString());
        params.put("User_Pwd", "");
        params.put("mobileVCode", mEtMsgCode.getText().toString());
        params.put("OpenId", mOpenId);
        params.put("UnionId", mUnionid);
        // Only "qq" and "weixin" add a Type parameter. For example, "weixin" sends Type "2", and
        // any other platform string sends no Type key.
        switch (mPlatform) {
            //腾讯QQ
            case "qq":
                params.put("Type", "1");
                break;
            //微信
            case "weixin":
                params.put("Type", "2");
                break;
        }
        params.put("NickName", mNickName);
        params.put("HeadImage", mHeadImage);
        params.put("Source", "Android");
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));

        String url = UrlContact.getOAuthLoginUrl();
        showLoadingDialog();
        // The login request is a POST, while the code request below is a GET.
        MyOkHttpUtils.postData(url, params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                LoginBean bean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        User user = bean.getData();
                        // The returned user is stored both as the logged-in user and for the GPS
                        // data through the two LoginUtil calls, before the event is posted and
                        // MainActivity opens.
                        LoginUtil.setLoginType(true, user);
                        LoginUtil.setGpsData(true, user);
                        String callBackId = getIntent().getStringExtra("callBackId");
                        JSONArray result = new JSONArray();
                        result.put(JSON.toJSON(user));
                        // Subscribers to the String event "loginSuccess" are notified before
                        // MainActivity starts.
                        EventBus.getDefault().post("loginSuccess");
                        startActivity(new Intent(AuthorizationLoginActivity.this, MainActivity.class));
                    } else {
                        MyToastUtil.showShortMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    //发送短信验证码
    private void sendPhoneCode() {
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        // The code request carries only the mobile and the device id, with no platform identity,
        // and goes to the registration-code endpoint.
        params.put("mobile", mEtPhone.getText().toString());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getRegistMobileVCodeUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                try {
                    // Parsed with org.json, so a missing "Result" or "Message" key throws
                    // JSONException. The exception is printed, the error toast appears and the
                    // button stays enabled.
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean result = jsonObject.getBoolean("Result");
                    String message = jsonObject.getString("Message");
                    if (result) {
                        // After the server accepts the request, the button is disabled and greyed,
                        // the label shows the full 120 seconds, and the first tick is scheduled
                        // one second later.
                        mBtnSendCode.setEnabled(false);
                        mBtnSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                        mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                    MyToastUtil.showShortMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToastUtil.showErrorMessage();
                }
            }
        });
    }

    Handler mHandler = new Handler();
    /**
     * Each tick lowers mTime by one. At 0 it resets to 120 and restores the button; otherwise it
     * updates the label and re-posts itself (this is the same object as mRunnable). For example, a
     * send at 120 reaches "1" after 119 ticks and frees the button on the next one.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTime--;
            if (mTime == 0) {
                mTime = 120;
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_filter_item_pressed_bg));
                mBtnSendCode.setText("重新获取验证码");
                // Clears any other queued copy so the countdown stops fully.
                mHandler.removeCallbacks(mRunnable);
            } else {
                mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                //回调
                mHandler.postDelayed(this, 1000);
            }
        }
    };
}
