/*
 * Confirmation screen that moves all of a user's earnings, either as a cash withdrawal or into the
 * balance depending on the "canTake" extra, after an SMS code check. initView reads the extra and
 * the logged-in user. The code button calls getPhoneCode, and its success starts a 120-second
 * countdown that mRunnable drives on mHandler. The submit button sends the typed code through
 * toBalance. mTime, mHandler and mRunnable are shared by the countdown, the submit result handling
 * and onDestroy, which all stop or reset the same posted runnable.
 */
package com.example.nyapp.activity.withdraw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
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

public class WithdrawCashActivity extends BaseActivity {

    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.et_apply_withdraw_cash)
    EditText mEtApplyWithdrawCash;
    @BindView(R.id.btn_phoneCode)
    Button mBtnPhoneCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Mode from the launching intent: 1 withdraws earnings, 2 moves them to the balance, and 0
     * means the extra was absent. It is sent unchanged as the canTake request parameter.
     */
    private int mCanTake;
    private User mUser;
    /**
     * Seconds left on the code button. It is 120 at rest, drops by one on each tick and is set
     * back to 120 when it reaches zero.
     */
    int mTime = 120;
    private Handler mHandler = new Handler();

    private void getPhoneCode() {
        showLoadingDialog();
        // TreeMap keeps the request parameters in key order.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", mUser.getUser_Name());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        MyOkHttpUtils
                .getData(UrlContact.getSendFinanceUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The loading dialog shown above is dismissed on both the error path and
                        // the response path.
                        dismissLoadingDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            if (bean != null) {
                                setData(bean);
                            }
                        }
                    }
                });
    }

    private void setData(BaseBean bean) {
        boolean result = bean.isResult();
        String data = bean.getData();
        String message = bean.getMessage();
        // On success the button is locked and shows the current mTime (120 on a fresh start), and
        // the first tick is posted one second later. The server message is shown on both branches.
        if (result) {
            mBtnPhoneCode.setEnabled(false);
            //获取验证码禁用
            mBtnPhoneCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
            mBtnPhoneCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
            mHandler.postDelayed(mRunnable, 1000);
            MyToastUtil.showLongMessage(message);
        } else {
            if (data != null) {
                // On failure, data picks a redirect: "1" sends the user to bind a phone and "2" to
                // the withdraw-cash list screen, while any other value only shows the message. The
                // current screen is finished before the new one starts.
                switch (data) {
                    case "1":
                        //未绑定手机号
                        finish();
                        startActivity(new Intent(this, BindPhone3Activity.class));
                        break;
                    case "2":
                        //未满足条件的
                        finish();
                        startActivity(new Intent(this, MyWithdrawCashActivity.class));
                        break;
                }
            }
            MyToastUtil.showLongMessage(message);
        }
    }

    /**
     * One countdown tick. Example: from 120 the ticks show 119, 118 ... 1. The tick that brings
     * mTime to 0 resets it to 120, re-enables the button with its normal text and background and
     * posts nothing more, so the lock lasts about 120 seconds.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (--mTime == 0) {
                mTime = 120;
                mBtnPhoneCode.setEnabled(true);
                mBtnPhoneCode.setText("获取手机验证码");
                mBtnPhoneCode.setBackgroundResource(R.drawable.shape_one);
                // Drops any other queued copy of the tick, so nothing keeps counting after the
                // reset.
                mHandler.removeCallbacks(mRunnable);
            } else {
                mBtnPhoneCode.setEnabled(false);
                mBtnPhoneCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                mBtnPhoneCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                // Re-posting itself keeps the countdown going; only the zero branch stops it.
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Submits the typed code with the user name, the device id and the canTake mode. onViewClicked
     * calls this only when the code field is non-empty.
     */
    private void toBalance() {
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", mUser.getUser_Name());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        params.put("mobileVCode", mEtApplyWithdrawCash.getText().toString());
        params.put("canTake", String.valueOf(mCanTake));
        MyOkHttpUtils
                .getData(UrlContact.getDoFinanceUrl(), params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                            //判断登录状态
                            if (response.contains("IsLogin")) {
                                if (!bean.isIsLogin()) {
                                    LoginUtil.setLoginType(false, new User());
                                    finish();
                                }
                            } else {
                                if (bean != null) {
                                    boolean result = bean.isResult();
                                    String message = bean.getMessage();
                                    String data = bean.getData();
                                    // Success stops the countdown and closes the screen after
                                    // showing the message.
                                    if (result) {
                                        mHandler.removeCallbacks(mRunnable);
                                        MyToastUtil.showShortMessage(message);
                                        finish();
                                    } else {
                                        // On data "-1", the countdown keeps running and the typed
                                        // code stays. Any other failure stops the countdown, gives
                                        // back the code button (through the countdown's last tick)
                                        // and clears the input.
                                        if (!"-1".equals(data)) {
                                            mHandler.removeCallbacks(mRunnable);
                                            // Setting mTime to 1 makes the direct run() call
                                            // decrement it to 0, so the reset branch runs at once.
                                            mTime = 1;
                                            mRunnable.run();
                                            mEtApplyWithdrawCash.setText("");
                                        }
                                        MyToastUtil.showShortMessage(message);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the runnable does not touch the views after the activity is
        // destroyed.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void initView() {
        //获取标志
        mCanTake = getIntent().getIntExtra("canTake", 0);
        mUser = LoginUtil.getUser();
        // Any other canTake value leaves the title and message text from the layout.
        if (mCanTake == 1) {
            mTvTitle.setText("收益提现");
            mTvMsg.setText("您确定要将所有收益进行提现呢？");
        } else if (mCanTake == 2) {
            mTvTitle.setText("转入余额");
            mTvMsg.setText("您确定要将所有收益转入余额呢？");
        }
    }

    @OnClick({R.id.btn_phoneCode, R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phoneCode:
                //获取手机验证码
                getPhoneCode();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvSubmit:
                // Only emptiness is checked here; the code's format is left to the server.
                if (!mEtApplyWithdrawCash.getText().toString().isEmpty()) {
                    //提现操作
                    toBalance();
                } else {
                    //请输入手机验证码
                    MyToastUtil.showShortMessage("请输入手机验证码");
                }
                break;
        }
    }
}
