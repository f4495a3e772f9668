/*
 * Screen for binding a phone number to the logged-in account, guarded by a picture captcha drawn
 * by CodeUtils. sendCode checks the phone and captcha, asks the server for an SMS code, and on
 * success records the phone in mPhone and starts a 120-second countdown on the send button.
 * mHandler re-posts mRunnable once a second to run the countdown, and onDestroy clears it.
 * bindingPhone submits the typed SMS code; on success it updates the stored user and closes the
 * screen. Both requests need mUser, which initView and onResume take from LoginUtil, opening
 * LoginActivity first when nobody is logged in.
 */
package com.example.nyapp.activity.user.bind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

//绑定手机号步骤3，输入验证码、图形验证码
public class BindPhone3Activity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_picCode)
    EditText mEtPicCode;
    @BindView(R.id.iv_picCode)
    ImageView mIvPicCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_sendCode)
    TextView mTvSendCode;

    /**
     * Assigned in initView and onResume when a login exists; both requests send its user name as loginKey.
     */
    private User mUser;
    /**
     * Seconds left before another SMS code may be requested: set to 120 in initView, lowered by
     * mRunnable and reset to 120 when it reaches 0.
     */
    private int mTime;
    /**
     * The phone the last SMS code went to: the server binds that one, whatever the field reads later.
     */
    private String mPhone;

    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so mRunnable does not run after the activity is gone and
        // touch its views.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void initView() {
        mTime = 120;
        // CodeUtils is a singleton that keeps the code behind this bitmap; both requests compare
        // the captcha field against it with isEqualsIgnoreCase.
        mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
        } else {
            // The activity is not finished here, so it stays under the login page and onResume
            // picks up the user once the login page returns.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the login page opened above: the user who logged in there is the one taken.
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
        }
    }

    @OnClick({R.id.iv_picCode, R.id.tv_sendCode, R.id.layout_back,  R.id.btn_bangding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picCode:
                // Drawing a new bitmap replaces the stored code, so text typed for the previous
                // image no longer matches.
                mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.tv_sendCode:
                sendCode();
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_bangding:
                bindingPhone();
                break;
        }
    }

    //绑定手机号
    private void bindingPhone() {
        // The phone field is only checked for format here; the request built below carries no
        // mobile parameter.
        final String phone = mEtPhone.getText().toString();
        String msgCode = mEtCode.getText().toString();
        // Checks run in a fixed order and stop at the first failure: empty SMS code, then phone
        // format, then captcha.
        if (msgCode.isEmpty()) {
            MyToastUtil.showShortMessage("验证码不能为空");
            return;
        }
        if (!AccountValidatorUtil.isMobile(phone)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return;
        }
        if (!CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())) {
            MyToastUtil.showShortMessage("图文验证码错误！");
            return;
        }
        showLoadingDialog();
        // TreeMap iterates its keys in sorted order, so the parameters are always read as
        // deviceId, loginKey, vCode.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", mUser.getUser_Name());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("vCode", msgCode);
        MyOkHttpUtils.getData(UrlContact.getBindMobileUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response,BaseBean.class);
                // On success the local user takes the phone number the code was sent to and is
                // saved through setLoginType before the screen closes.
                if (bean.isResult()){
                    //绑定成功，更新本地内存的用户手机号
                    mUser.setMobile(mPhone);
                    LoginUtil.setLoginType(true, mUser);
                    finish();
                }
                // The server message is shown whether or not the bind succeeded.
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        });

    }

    //发送验证码
    private void sendCode() {
        String phone = mEtPhone.getText().toString();
        // Checks run in a fixed order and stop at the first failure: empty phone, then phone
        // format, then captcha.
        if (phone.isEmpty()) {
            MyToastUtil.showShortMessage("手机不能为空");
            return;
        }
        if (!AccountValidatorUtil.isMobile(phone)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return;
        }
        if (!CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())) {
            MyToastUtil.showShortMessage("图文验证码错误！");
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", mUser.getUser_Name());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("mobile", phone);
        // The flag is sent as the literal string "true" next to the target mobile.
        params.put("bind", "true");
        MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response,BaseBean.class);
                if (bean != null){
                    if (bean.isResult()){
                        // The phone is recorded only after the server accepts the request, so a
                        // failed send leaves the previous value.
                        mPhone = phone;
                        // The button is disabled and greyed so it cannot be tapped during the
                        // countdown; the label shows the full 120 and the first tick arrives one
                        // second later.
                        mTvSendCode.setEnabled(false);
                        mTvSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                        mTvSendCode.setText(String.valueOf(mTime) + "秒后重新获取验证码");
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    Handler mHandler = new Handler();
    /**
     * Each tick lowers mTime by one. At 0 it resets mTime to 120, re-enables the button and
     * restores its drawable and label; otherwise it shows the new count and re-posts itself. For
     * example, a send that starts at 120 shows 119 after one second and frees the button after
     * about 120 ticks.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTime--;
            if (mTime == 0) {
                mTime = 120;
                mTvSendCode.setEnabled(true);
                mTvSendCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_filter_item_pressed_bg));
                mTvSendCode.setText("重新获取验证码");
                // Clears any other queued copy of this runnable so the countdown fully stops.
                mHandler.removeCallbacks(mRunnable);
            } else {
                mTvSendCode.setText(String.valueOf(mTime) + "秒后重新获取验证码");
                mHandler.postDelayed(mRunnable, 1000);//回调
            }
        }
    };
}
