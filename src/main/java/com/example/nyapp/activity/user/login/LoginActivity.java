/*
 * Lets a user sign in three ways: account and password, mobile number plus SMS code, or
 * third-party authorization for WEIXIN or QQ through the Umeng share SDK. A single password field
 * serves both the password and the SMS code. The mIsCode flag decides which meaning the field has,
 * which request the login button sends, and whether the clear icon appears. A successful login
 * stores the returned User through LoginUtil, posts "loginSuccess" on EventBus and closes the
 * screen, while leaving by back posts "loginErr". If the server answers with the message
 * "UpdateAddress", closing waits behind a dialog that opens a web page for completing the address.
 * A third-party authorization that the server does not match to an account leads to a nickname
 * page.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.password.FindPassword1Activity;
import com.example.nyapp.activity.user.register.Register1Activity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyMsgDialog;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class LoginActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife from the activity_login layout. Each id must exist there,
     * or binding fails when the screen is created.
     */
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.view_userNameClean)
    View mViewUserNameClean;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.view_passwordClean)
    View mViewPasswordClean;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.login_code_switch)
    Button mSwitchBtn;
    @BindView(R.id.login_code_bt)
    Button mCodeBtn;
    @BindView(R.id.text_input_layout)
    TextInputLayout mTextInputLayout;

    // 判断登录是否成功
    private boolean mIsLoginSuccess = false;
    /**
     * Holds the last user returned by a successful response. openUpdateAddressPage reads its user
     * name, so it is always set before the address dialog can appear.
     */
    private User mUser;
    /**
     * Boxed flag that is true in SMS-code mode. initView sets it to false before any watcher or
     * click can unbox it, and only the switch button toggles it afterwards.
     */
    private Boolean mIsCode;
    private MyMsgDialog mUpdateAddDialog;
    /**
     * Seconds left on the code countdown, where 60 means idle. A value strictly between 0 and 60
     * tells the switch handler that a countdown is still running.
     */
    private int mCodeTime;
    /**
     * Kept so onDestroy can cancel it. Without the cancel, ticks would keep changing mCodeBtn
     * after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * Read from the launching intent and null when the extra is absent.
     */
    private String callBackId;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        callBackId = getIntent().getStringExtra("callBackId");
        mIsCode = false;
        mCodeTime = 60;
        // Both watchers run the same check, so editing either field re-evaluates the login button.
        // It is enabled only when neither field is empty. For example, clearing the user name
        // disables the button even if a password is still typed.
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mViewUserNameClean.setVisibility(View.VISIBLE);
                } else {
                    mViewUserNameClean.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mEtPassword.getText().toString()) && !TextUtils.isEmpty(mEtUserName.getText().toString())) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
        // 密码：是否有输入，是否显示<（清除文本按钮）
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In code mode the clear icon stays hidden even when the field has text. An empty
                // field hides it in both modes.
                if (editable.length() > 0) {
                    if (!mIsCode)
                        mViewPasswordClean.setVisibility(View.VISIBLE);
                } else {
                    mViewPasswordClean.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mEtPassword.getText().toString()) && !TextUtils.isEmpty(mEtUserName.getText().toString())) {
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to Umeng so that an authorization started in toAuth can finish and
        // reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng instance tied to this activity, then stops any running code
        // countdown.
        UMShareAPI.get(this).release();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through toBack, so it behaves like the on-screen back
        // button and posts "loginErr". Returning true consumes the event and skips the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Lets Umeng save its own state, so a pending authorization can survive recreation of the
        // activity.
        UMShareAPI.get(this).onSaveInstanceState(savedInstanceState);
    }

    @OnClick({R.id.layout_back, R.id.iv_weixin, R.id.iv_qq, R.id.login_code_bt,
            R.id.login_code_switch, R.id.btn_login, R.id.tv_register, R.id.tv_find, R.id.view_userNameClean, R.id.view_passwordClean})
    public void onViewClicked(View view) {
        // One handler serves every clickable view, dispatching on the view id.
        switch (view.getId()) {
            case R.id.layout_back:
                toBack();
                break;
            case R.id.iv_weixin:
                toAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_qq:
                toAuth(SHARE_MEDIA.QQ);
                break;
            case R.id.login_code_bt:
                // The code button is disabled and the 60-second countdown starts as soon as the
                // request is sent. A failed request does not re-enable it early; only onFinish
                // does.
                if (!"".equals(mEtUserName.getText().toString())) {
                    mCodeBtn.setEnabled(false);
                    toGetCode();
                    startCountdownTimer();
                } else {
                    MyToastUtil.showShortMessage("请填写手机号");
                }
                break;
            case R.id.btn_login:
                // The same button sends either the SMS-code login or the password login, depending
                // on the current mode.
                if (mIsCode) {
                    toSMSLogin();
                } else {
                    toLogin();
                }
                break;
            case R.id.login_code_switch:
                mIsCode = !mIsCode;
                if (mIsCode) {
                    mCodeBtn.setVisibility(View.VISIBLE);
                    // Restores the code button to match any running countdown. For example,
                    // switching back while mCodeTime is 42 shows "42s后重获" and keeps the button
                    // disabled. At 60 it shows the enabled red "获取验证码".
                    if (mCodeTime > 0 && mCodeTime < 60) {
                        mCodeBtn.setBackgroundResource(R.drawable.view_button_background_pressed);
                        mCodeBtn.setText(mCodeTime + "s" + "后重获");
                        mCodeBtn.setTextColor(Color.WHITE);
                        mCodeBtn.setEnabled(false);
                    } else {
                        mCodeBtn.setBackgroundResource(R.drawable.view_button_background_normal);
                        mCodeBtn.setText("获取验证码");
                        mCodeBtn.setTextColor(Color.RED);
                        mCodeBtn.setEnabled(true);
                    }
                    mSwitchBtn.setText("切换为账号密码登录");
                    mTextInputLayout.setHint("验证码");
                    // Removing the transformation shows digits in plain text. Clearing the field
                    // keeps a typed password from being sent as a code.
                    mEtPassword.setTransformationMethod(null);
                    mEtPassword.setText("");
                    mEtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    mCodeBtn.setVisibility(View.GONE);
                    mSwitchBtn.setText("切换为验证码登录");
                    mTextInputLayout.setHint("密码");
                    // The two flags occupy separate bits, so adding them equals OR-ing them. The
                    // mask is set again after the text is cleared, so what is typed next is
                    // hidden.
                    mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                    mEtPassword.setText("");
                    mEtPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
                break;
            case R.id.tv_register:
                // Opens registration with the extra "daigou" set to 2. This screen then finishes
                // and leaves the back stack.
                Intent intent = new Intent(LoginActivity.this, Register1Activity.class);
                intent.putExtra("daigou", 2);
                startActivityForResult(intent, 11);
                finish();
                break;
            case R.id.tv_find:
                startActivity(new Intent(LoginActivity.this, FindPassword1Activity.class));
                break;
            case R.id.view_userNameClean:
                // Setting empty text fires the watcher, which hides the clear icon and disables
                // login.
                mEtUserName.setText("");
                break;
            case R.id.view_passwordClean:
                mEtPassword.setText("");
                break;
        }
    }

    /**
     * Closes the dialog and this screen, then opens WebViewActivity. The address page URL carries
     * the user name as loginKey and the device id as query parameters.
     */
    private void openUpdateAddressPage() {
        mUpdateAddDialog.dismiss();
        finish();
        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
        intent.putExtra("payurl", UrlContact.WEB_URL_STRING + "/User/UpdateAddress?loginKey="
                + mUser.getUser_Name() + "&deviceId=" + DeviceIdFactory.getDeviceID(MyApplication.sContext));
        intent.putExtra("type", 7);
        intent.putExtra("title", "完善地址信息");
        startActivity(intent);
    }

    /**
     * Posts the ids returned by authorization to the OAuth login URL. A missing openid or unionid
     * is sent as an empty string. Type is "2" for WEIXIN and "1" for QQ; any other platform leaves
     * Type out. Mobile, password, code, nickname and head image are all sent empty.
     */
    private void checkIsLinking(SHARE_MEDIA share_media, Map<String, String> map) {
        // TreeMap orders the parameters by key.
        Map<String, String> params = new TreeMap<>();
        params.put("User_Mobile", "");
        params.put("User_Pwd", "");
        params.put("mobileVCode", "");
        String openId = map.get("openid");
        params.put("OpenId", openId == null ? "" : openId);
        String unionId = map.get("unionid");
        params.put("UnionId", unionId == null ? "" : unionId);
        switch (share_media) {
            case WEIXIN:
                params.put("Type", "2");
                break;
            case QQ:
                params.put("Type", "1");
                break;
        }
        params.put("NickName", "");
        params.put("HeadImage", "");
        params.put("Source", "Android");
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        showLoadingDialog();
        MyOkHttpUtils.postData(UrlContact.getOAuthLoginUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                        // A response that parses to null is dropped without a message; the loading
                        // dialog has already been dismissed.
                        if (loginBean != null) {
                            // A false result leads to the nickname page rather than an error
                            // toast. Unlike the password and SMS paths, this path has no
                            // "UpdateAddress" check.
                            if (loginBean.isResult()) {
                                mUser = loginBean.getData();
                                LoginUtil.setLoginType(true, mUser);
                                LoginUtil.setGpsData(true, mUser);
                                mIsLoginSuccess = true;
                                loginCallBack();
                                EventBus.getDefault().post("loginSuccess");
                            } else {
                                //跳转设置用户名页面
                                toSetNickname(share_media, map);
                            }
                        }
                    }
                });
    }

    /**
     * On success it finishes the screen. When login has not succeeded it does not finish, and
     * toBack's own finish closes the screen instead.
     */
    private void loginCallBack() {
        JSONArray arr = new JSONArray();
        if (this.mIsLoginSuccess) {
            arr.put(JSON.toJSON(LoginUtil.getUser()));
            finish();
        } else {
            arr.put(JSON.toJSON(""));
        }
    }

    /**
     * One listener serves both platforms. It shows the loading dialog on start and dismisses it on
     * every outcome.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The data map from the platform goes unchanged to checkIsLinking, which reads openid
            // and unionid from it.
            MyToastUtil.showShortMessage("授权成功");
            dismissLoadingDialog();
            //查询是否已绑定账号
            checkIsLinking(platform, data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyToastUtil.showShortMessage("授权失败：" + t.getMessage());
            dismissLoadingDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToastUtil.showShortMessage("取消授权");
            dismissLoadingDialog();
        }
    };

    private void showDialog() {
        // Confirming the dialog opens the address page. Until then the user is already stored as
        // logged in, but the screen stays open.
        mUpdateAddDialog = new MyMsgDialog(LoginActivity.this, "您的注册地址不完整，请完善注册地址",
                () -> openUpdateAddressPage(), null);
        mUpdateAddDialog.show();
    }

    // 验证码计时器
    private void startCountdownTimer() {
        // Runs 60 seconds with a tick every second. Integer division truncates, so 59,999 ms
        // remaining shows 59. onFinish resets mCodeTime to 60, the idle value that the switch
        // handler checks.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                mCodeTime = (int) seconds;
                mCodeBtn.setBackgroundResource(R.drawable.view_button_background_pressed);
                mCodeBtn.setText(seconds + "s" + "后重获");
                mCodeBtn.setEnabled(false);
                mCodeBtn.setTextColor(Color.WHITE);
            }

            @Override
            public void onFinish() {
                mCodeTime = 60;
                mCodeBtn.setBackgroundResource(R.drawable.view_button_background_normal);
                mCodeBtn.setText("获取验证码");
                mCodeBtn.setEnabled(true);
                mCodeBtn.setTextColor(Color.RED);
            }
        }.start();
    }

    /**
     * 发起授权
     *
     * @param share_media 第三方授权平台
     */
    private void toAuth(SHARE_MEDIA share_media) {
        // Starts the Umeng platform authorization. Results arrive through onActivityResult and
        // then in authListener.
        UMShareAPI.get(this).getPlatformInfo(this, share_media,
                authListener);
    }

    /**
     * Posts "loginErr" before closing, so listeners learn that the screen left without a fresh
     * login.
     */
    private void toBack() {
        EventBus.getDefault().post("loginErr");
        loginCallBack();
        finish();
    }

    /**
     * URL-encodes the mobile number before sending it. If encoding throws, the raw text is used.
     * The response body is ignored; the code is simply expected to arrive by SMS.
     */
    private void toGetCode() {
        String mobile = mEtUserName.getText().toString();
        if (!"".equals(mobile)) {
            try {
                mobile = URLEncoder.encode(mobile, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            showLoadingDialog();
            Map<String, String> params = new TreeMap<>();
            params.put("mobile", mobile);
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            MyOkHttpUtils.getData(UrlContact.getLoginVCode(), params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            MyToastUtil.showShortMessage("服务器连接失败!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                        }
                    });
        } else {
            MyToastUtil.showShortMessage("请填写手机号");
        }
    }

    /**
     * Sends a GET with the URL-encoded user name and the password hashed by the MD5 helper and
     * uppercased. The plain password itself is never placed in the parameters.
     */
    private void toLogin() {
        String userName = mEtUserName.getText().toString();
        String password = mEtPassword.getText().toString();
        if (!"".equals(userName) && !"".equals(password)) {
            try {
                userName = URLEncoder.encode(userName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            password = MyMD5Utils.StrToMd5(password).toUpperCase();
            showLoadingDialog();
            Map<String, String> params = new TreeMap<>();
            params.put("User_Name", userName);
            // Sent as a fixed value with every password login.
            params.put("vCode", "der5df");
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("User_Pwd", password);
            MyOkHttpUtils.getData(UrlContact.getLoginUrl(), params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            MyToastUtil.showShortMessage("服务器连接失败!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                            if (loginBean != null) {
                                if (loginBean.isResult()) {
                                    mUser = loginBean.getData();
                                    LoginUtil.setLoginType(true, mUser);
                                    LoginUtil.setGpsData(true, mUser);
                                    // An "UpdateAddress" message keeps the screen open behind the
                                    // address dialog. mIsLoginSuccess stays false and no
                                    // "loginSuccess" event is posted on this path.
                                    if ("UpdateAddress".equals(loginBean.getMessage())) {
                                        showDialog();
                                    } else {
                                        mIsLoginSuccess = true;
                                        loginCallBack();
                                        EventBus.getDefault().post("loginSuccess");
                                    }
                                } else {
                                    // On a false result the server's message is shown as the error
                                    // text.
                                    MyToastUtil.showShortMessage(loginBean.getMessage());
                                }
                            }
                        }
                    });
        } else {
            MyToastUtil.showShortMessage("请全部填写");
        }
    }

    /**
     * Unlike toLogin, this request is a POST and adds Source "Android". The code is sent as typed,
     * without encoding. Success handling matches the password path, including the "UpdateAddress"
     * dialog.
     */
    private void toSMSLogin() {
        String mobile = mEtUserName.getText().toString();
        String code = mEtPassword.getText().toString();
        if (!"".equals(mobile) && !"".equals(code)) {
            try {
                mobile = URLEncoder.encode(mobile, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            showLoadingDialog();
            Map<String, String> params = new TreeMap<>();
            params.put("Mobile", mobile);
            params.put("MobileVCode", code);
            params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            params.put("Source", "Android");
            MyOkHttpUtils.postData(UrlContact.getSMSLogin(), params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            MyToastUtil.showShortMessage("服务器连接失败!");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            LoginBean loginBean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                            if (loginBean != null) {
                                if (loginBean.isResult()) {
                                    mUser = loginBean.getData();
                                    LoginUtil.setLoginType(true, mUser);
                                    LoginUtil.setGpsData(true, mUser);
                                    if ("UpdateAddress".equals(loginBean.getMessage())) {
                                        showDialog();
                                    } else {
                                        mIsLoginSuccess = true;
                                        loginCallBack();
                                        EventBus.getDefault().post("loginSuccess");
                                    }
                                } else {
                                    MyToastUtil.showShortMessage(loginBean.getMessage());
                                }
                            }
                        }
                    });
        } else {
            MyToastUtil.showShortMessage("请全部填写");
        }
    }

    /**
     * 跳转设置昵称页面
     *
     * @param share_media 第三方授权平台
     * @param map         授权平台返回的数据
     */
    private void toSetNickname(SHARE_MEDIA share_media, Map<String, String> map) {
        // Passes the platform's access token, openid and unionid as extras, and these may be null
        // when the platform omitted them. The platform name is "weixin" or "qq", and other
        // platforms get no platform extra. This screen stays open beneath the new one.
        Intent intent = new Intent(LoginActivity.this, SetNicknameActivity.class);
        intent.putExtra("accessToken", map.get("access_token"));
        intent.putExtra("openId", map.get("openid"));
        intent.putExtra("unionid", map.get("unionid"));
        switch (share_media) {
            case WEIXIN:
                intent.putExtra("platform", "weixin");
                break;
            case QQ:
                intent.putExtra("platform", "qq");
                break;
        }
        startActivity(intent);
    }
}
