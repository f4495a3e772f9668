/*
 * Sends an SMS code for the user from step one and passes the user name and the typed code to
 * FindPassword3Activity. sendCode asks the server to send the code. On success the button is
 * disabled, and mRunnable counts down once per second on the Handler until it enables the button
 * again. Step three is started for a result, and RESULT_OK closes this page too.
 */
package com.example.nyapp.activity.user.password;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 找回密码第二步：给绑定的手机发短信验证码，验证码带到第三步随新密码一起校验
 */
public class FindPassword2Activity extends BaseActivity {

    TextView mTvUserName;
    TextView mTvPhone;
    Button mBtnSendCode;
    EditText mEtCode;

    private String mUserName;
    /**
     * Seconds left before the send button is enabled again. It is set to 120 in initView and reset
     * to 120 when a countdown ends, so every countdown starts from 120.
     */
    private int mTime;
    /**
     * Created while the activity is built on the main thread, so mRunnable runs on that thread and
     * may change views.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: sendCode shows 120, the first run one second later shows 119, and the run
            // that brings mTime to 0 enables the button after 120 seconds instead of showing "0".
            mTime--;
            if (mTime == 0) {
                mTime = 120;
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_filter_item_pressed_bg));
                mBtnSendCode.setText("重新获取验证码");
                // No new run is posted on this path, and removeCallbacks drops any run still
                // queued.
                mHandler.removeCallbacks(mRunnable);
                return;
            }
            mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_find_password2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a queued tick from changing views after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void initView() {
        mTime = 120;
        // userName and phone come from FindPassword1Activity; the phone is only displayed.
        mUserName = getIntent().getStringExtra("userName");
        mTvUserName.setText(mUserName);
        mTvPhone.setText(getIntent().getStringExtra("phone"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sendCode:
                sendCode();
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_next:
                // Only emptiness is checked here; this page does not send the code to the server.
                String code = mEtCode.getText().toString().trim();
                if (code.isEmpty()) {
                    MyToastUtil.showShortMessage("验证码不能为空");
                } else {
                    Intent intent = new Intent(this, FindPassword3Activity.class);
                    intent.putExtra("userName", mUserName);
                    intent.putExtra("code", code);
                    // onActivityResult does not check request code 1; any RESULT_OK result closes
                    // this page.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * 第三步重置成功后本页一并关闭；验证码有误时返回本页重填
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    private void sendCode() {
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("User_Name", mUserName);
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils.getData(UrlContact.getFindPwdSendCodeUrl(), params).build().execute(new StringCallback() {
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
                // The countdown starts only when the server accepts the request. The message is
                // shown in both cases.
                if (bean.isResult()) {
                    mBtnSendCode.setEnabled(false);
                    mBtnSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                    mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                    // The button stays disabled until mRunnable brings mTime to zero.
                    mHandler.postDelayed(mRunnable, 1000);
                }
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        });
    }
}
