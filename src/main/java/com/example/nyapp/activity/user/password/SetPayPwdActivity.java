/*
 * Lets a logged-in user set a payment password from two password fields and an SMS code field,
 * with a send-code button and a confirm button. initView sets the 120-second counter and attaches
 * watchers that show each password field's clear icon only while the field has text. onViewClicked
 * validates the inputs, then calls sendPhoneCode or setPayPwd; each of these posts a TreeMap of
 * parameters and handles the JSON reply. After a successful code request, the send button is
 * disabled and mRunnable runs through mHandler once per second until the counter reaches zero.
 * onDestroy removes any pending run so it cannot touch the views after the screen closes.
 */
package com.example.nyapp.activity.user.password;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPwdActivity extends BaseActivity {

    @BindView(R.id.et_payPwd)
    EditText mEtPayPwd;
    @BindView(R.id.view_payPwdClean)
    View mViewPayPwdClean;
    @BindView(R.id.et_payPwdAgain)
    EditText mEtPayPwdAgain;
    @BindView(R.id.view_payPwdAgainClean)
    View mViewPayPwdAgainClean;
    @BindView(R.id.et_msgCode)
    EditText mEtMsgCode;
    @BindView(R.id.btn_sendCode)
    Button mBtnSendCode;

    /**
     * Holds the seconds left; it is 120 whenever no countdown is running, because initView sets it
     * and the runnable resets it on reaching zero.
     */
    private int mTime;//短信发送的间隔时间
    /**
     * Created along with the activity, so it posts to the thread that built it, which lets
     * mRunnable change the button directly.
     */
    Handler mHandler = new Handler();
    //倒计时
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick subtracts a second before checking: from 120, the first tick (one second
            // after a successful send) shows 119, and the 120th tick reaches zero.
            mTime--;
            if (mTime == 0) {
                // Resetting here readies the counter for the next successful send, which shows
                // mTime as the label before the first tick.
                mTime = 120;
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_filter_item_pressed_bg));
                mBtnSendCode.setText("重新获取验证码");
                // This branch posts nothing new, so the chain stops; removeCallbacks also drops
                // any copy still queued.
                mHandler.removeCallbacks(mRunnable);
            } else {
                mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                // Reposts itself, so a single tick is queued at a time while the button stays
                // disabled.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void initView() {
        // Must be set before any send succeeds, because onResponse shows mTime as the starting
        // count.
        mTime = 120;
        initEvent();

    }

    private void initEvent() {
        mEtPayPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text; tapping it empties the
                // field, which fires this watcher again and hides the icon.
                if (s.length() > 0) {
                    mViewPayPwdClean.setVisibility(View.VISIBLE);
                } else {
                    mViewPayPwdClean.setVisibility(View.GONE);
                }
            }
        });

        mEtPayPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same rule applies to the confirmation field and its clear icon.
                if (s.length() > 0) {
                    mViewPayPwdAgainClean.setVisibility(View.VISIBLE);
                } else {
                    mViewPayPwdAgainClean.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so it cannot run against a finished activity.
        mHandler.removeCallbacks(mRunnable);
    }

    @OnClick({R.id.layout_back, R.id.view_payPwdClean, R.id.view_payPwdAgainClean,
            R.id.btn_sendCode, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.view_payPwdClean:
                mEtPayPwd.setText("");
                break;
            case R.id.view_payPwdAgainClean:
                mEtPayPwdAgain.setText("");
                break;
            // Before a code is requested, both passwords must be non-empty, 6 to 20 characters
            // long and equal. The first failed check shows a toast and returns without a request;
            // for example, "abc12" in both fields fails on length.
            case R.id.btn_sendCode:
                String cPayPwd = mEtPayPwd.getText().toString();
                String cPayPwdAgain = mEtPayPwdAgain.getText().toString();
                if ("".equals(cPayPwd)) {
                    MyToastUtil.showShortMessage("请输入支付密码");
                    return;
                }
                if ("".equals(cPayPwdAgain)) {
                    MyToastUtil.showShortMessage("请重新输入支付密码");
                    return;
                }
                if (cPayPwd.length() < 6 || cPayPwd.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                    return;
                }
                if (cPayPwdAgain.length() < 6 || cPayPwdAgain.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                    return;
                }
                if (!cPayPwd.equals(cPayPwdAgain)) {
                    MyToastUtil.showShortMessage("两次新密码输入不一致");
                    return;
                }
                sendPhoneCode();
                break;
            // Runs the same checks as sending, with equality checked before length, and also
            // requires a non-empty SMS code; the code's format is not checked here.
            case R.id.btn_sure:
                String payPwd = mEtPayPwd.getText().toString();
                String payPwdAgain = mEtPayPwdAgain.getText().toString();
                if ("".equals(payPwd)) {
                    MyToastUtil.showShortMessage("请输入支付密码");
                    return;
                }
                if ("".equals(payPwdAgain)) {
                    MyToastUtil.showShortMessage("请重新输入支付密码");
                    return;
                }
                if (!payPwd.equals(payPwdAgain)) {
                    MyToastUtil.showShortMessage("两次新密码输入不一致");
                    return;
                }
                if (payPwd.length() < 6 || payPwd.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                    return;
                }
                if (payPwdAgain.length() < 6 || payPwdAgain.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                    return;
                }
                if ("".equals(mEtMsgCode.getText().toString())) {
                    MyToastUtil.showShortMessage("请输入手机验证码");
                    return;
                }
                setPayPwd();
                break;
            default:
                break;

        }
    }

    /**
     * 发送手机验证码
     */
    private void sendPhoneCode() {
        // The code is sent to the mobile number stored on the logged-in user.
        User curUser = LoginUtil.getUser();

        showLoadingDialog();

        // A TreeMap iterates its parameters in sorted key order.
        Map<String, String> map = new TreeMap<>();
        map.put("mobile", curUser.getMobile());
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        map.put("bind", "false");

        MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the dialog is hidden and a generic error is shown; the
                // button stays enabled, so the user can retry.
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean and getString throw JSONException when a key is missing or the
                    // wrong type, which leads to the catch below and a generic error toast.
                    Boolean result = jsonObject.getBoolean("Result");
                    String msg = jsonObject.getString("Message");
                    if (result) {
                        //发送成功，执行倒计时
                        mBtnSendCode.setEnabled(false);
                        // The button stays disabled and greyed out while the countdown runs, so a
                        // second request cannot be sent; mRunnable restores it at zero.
                        mBtnSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                        mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                        // The first tick comes one second later; the label already shows the full
                        // mTime.
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                    // The server's message is shown whether or not the send succeeded.
                    MyToastUtil.showShortMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToastUtil.showErrorMessage();
                }
            }
        });
    }

    /**
     * 设置支付密码
     */
    private void setPayPwd() {
        showLoadingDialog();
        // Only the first field is sent; onViewClicked has already checked that the second field
        // matches it.
        String newPwd = mEtPayPwd.getText().toString();

        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("newPwd", newPwd);
        map.put("verify", mEtMsgCode.getText().toString());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));

        MyOkHttpUtils.getData(UrlContact.getDoSetPayPwdUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // Gson maps the reply onto BaseBean; on success the screen closes, and the
                // server's message is shown in both cases.
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean.isResult()) {
                    finish();
                }
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        });
    }
}
