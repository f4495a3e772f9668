/*
 * Second step of unbinding the user's phone. The screen shows the logged-in mobile number, a
 * picture code and a field for an SMS code. Sending a code checks the number and the picture code,
 * calls the phone-code endpoint, and starts a 120-second countdown on the send button, driven by
 * mHandler and mRunnable. Next checks the SMS and picture codes and calls the unbind-mobile
 * endpoint; when the server reports success, it opens BindPhone3Activity and finishes. mUser comes
 * from LoginUtil in initView and onResume, and both requests read it.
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
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class BindPhone2Activity extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_picCode)
    EditText mEtPicCode;
    @BindView(R.id.iv_picCode)
    ImageView mIvPicCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_sendCode)
    TextView mTvSendCode;
    /**
     * Seconds left on the send-code countdown. It starts at 120 and is reset to 120 on reaching 0,
     * so the next send starts a full countdown.
     */
    private int mTime;
    private User mUser;
    /**
     * Created while the activity is constructed on the main thread, so mRunnable runs there and
     * may change views.
     */
    Handler mHandler =new Handler();
    /**
     * One countdown tick: decrement, then either re-post itself one second later or, at 0, restore
     * the button. With mTime at 120 when the send succeeds, the label reads 120, then 119 after
     * one second, and so on down to 1. After 120 seconds the button is enabled again and reads
     * 重新获取验证码.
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
                mHandler.removeCallbacks(mRunnable);
                // Returning before the postDelayed below is what ends the chain of ticks.
                return;
            }
            mTvSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
            mHandler.postDelayed(this,1000);


        }
    };



    @Override
    public void initView() {
        mTime = 120;
        // A new picture code is drawn on each entry, and the same CodeUtils instance is later
        // asked to compare what the user typed.
        mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());

        // mUser is set here when logged in, and again in onResume once the user has logged in.
        if (LoginUtil.isLogin()) {

            mUser = LoginUtil.getUser();

            mTvPhone.setText(mUser.getMobile());
        } else {
            // 没有登录过，需要启动到登录页面
            startActivity(new Intent(this, LoginActivity.class));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the login page opened above: the user who logged in there is the one shown.
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
            mTvPhone.setText(mUser.getMobile());
        }
    }

    /**
     * Handles the four ids bound in the binding class. Back only finishes; the pending countdown
     * is removed in onDestroy.
     */
    @OnClick({R.id.layout_back, R.id.btn_next, R.id.iv_picCode, R.id.tv_sendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_back:
                finish();
                break;
            // Tapping the image asks CodeUtils for a new picture code bitmap.
            case R.id.iv_picCode:
                mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.btn_next:
                //跳转到第三步界面
                unBindingPhone();

                break;
            case R.id.tv_sendCode:
                sendCode();
                break;
        }
    }
    /**
     * 请求发送验证码接口
     */
    private void sendCode() {
        // Uses the logged-in user's stored number, not typed input, so mUser must already be set
        // by initView or onResume. The three checks below run in order and stop at the first
        // failure with a toast.
        final String phone = mUser.getMobile();
        if (phone.isEmpty()) {
            MyToastUtil.showShortMessage("手机不能为空");
            return;
        }

        if (!AccountValidatorUtil.isMobile(phone)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return;
        }

        if (!CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())){
            MyToastUtil.showShortMessage("图文验证码错误！");
            return;
        }
        // The loading dialog is dismissed in both callbacks, on error and on any response.
        showLoadingDialog();
        // TreeMap hands the parameters over sorted by key: bind, deviceId, loginKey, mobile.
        Map<String, String> param = new TreeMap<>();
        param.put("loginKey", mUser.getUser_Name());
        param.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        param.put("mobile", phone);
        param.put("bind", "false");

        MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(), param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // The countdown starts on any server response, before the body is parsed and
                // whatever its result. Disabling the button blocks another send until the
                // countdown ends. The first label shows the current mTime, which is 120 for a
                // fresh countdown.
                mTvSendCode.setEnabled(false);
                mTvSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                mTvSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                mHandler.postDelayed(mRunnable,1000);
                dismissLoadingDialog();
                // If parsing yields null, no toast is shown. Otherwise the server's message is
                // shown whether or not it reports success.
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }

            }
        });


    }
    /**
     * Validates in order: the SMS code is not empty, the number is well formed, and the picture
     * code matches. It stops at the first failure with a toast, then sends loginKey, deviceId and
     * vCode to the unbind-mobile endpoint. The number is checked but not sent.
     */
    private void unBindingPhone() {

        // Reads the number back from the label, which holds mUser's mobile once a user is logged
        // in.
        final String phone = mTvPhone.getText().toString();
        final String vCode = mEtCode.getText().toString();
        if (vCode.isEmpty()) {
            MyToastUtil.showShortMessage("验证码不能为空");
            return;
        }

        if (!AccountValidatorUtil.isMobile(phone)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
            return;
        }

        if (!CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())){
            MyToastUtil.showShortMessage("图文验证码错误！");
            return;
        }


        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();

        params.put("loginKey", mUser.getUser_Name());
        params.put("deviceId",  DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("vCode", vCode);

        MyOkHttpUtils.getData(UrlContact.getUnBindMobileUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (baseBean == null) {
                    return;
                }
                MyToastUtil.showShortMessage(baseBean.getMessage());
                // Only a true result moves on to step three. Finishing here also removes any
                // pending countdown through onDestroy.
                if (baseBean.isResult()) {
                    Intent intent = new Intent(BindPhone2Activity.this, BindPhone3Activity.class);
                    startActivity(intent);//启动
                    finish();//结束
                }

            }
        });

    }

    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick so mRunnable cannot change the views of a destroyed
        // activity.
        mHandler.removeCallbacks(mRunnable);
    }
}
