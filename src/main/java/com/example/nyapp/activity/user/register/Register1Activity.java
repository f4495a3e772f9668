/*
 * First registration step. The user enters a phone number and passes a locally drawn image code,
 * then asks the server for an SMS code. The server then checks that SMS code before the flow moves
 * on to Register3Activity. onViewClicked validates the input and calls getPhoneCode or toNext;
 * each sends the device ID and shows a loading dialog until its StringCallback answers. A
 * successful code request starts mRunnable on mHandler, which ticks mTime once a second and keeps
 * the get-code button disabled until it reaches zero, and onDestroy cancels it. mPhone, mPhoneCode
 * and mDaigou are forwarded as extras to the next step.
 */
package com.example.nyapp.activity.user.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Register1Activity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.et_PhoneCode)
    EditText mEtPhoneCode;
    @BindView(R.id.btn_getCode)
    Button mBtnGetCode;

    /**
     * Shared by getPhoneCode, which shows it on the button at once, and by the runnable, which
     * counts it down and restores it to 120 at zero so the next request starts a full countdown.
     */
    private int mTime = 120;//倒计时120秒
    private String mPhone;//手机号
    private String mPhoneCode;//手机验证码
    /**
     * Filled in initView from the "daigou" extra (0 when absent) and passed through unchanged to
     * Register3Activity, where it selects the registration request.
     */
    private int mDaigou;


    //重复调用线程的handler
    Handler mHandler = new Handler();
    //计时器的线程
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first tick after a successful request turns 120 into 119 and reposts
            // itself; 119 more ticks bring mTime to 0, so the button stays locked for about 120
            // seconds.
            mTime--;
            if (mTime == 0) {
                mTime = 120;
                mBtnGetCode.setEnabled(true);
                mBtnGetCode.setText("重新获取验证码");
                mBtnGetCode.setBackgroundResource(R.drawable.shape_one);
                // Removes any other pending post of this runnable, so no second countdown chain
                // keeps changing the button after the reset.
                mHandler.removeCallbacks(mRunnable);
            } else {
                mBtnGetCode.setEnabled(false);
                mBtnGetCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                mBtnGetCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                // Reposting the same instance keeps a single chain running; mHandler was created
                // on the main thread, so this runs there and may update the button.
                mHandler.postDelayed(this, 1000);//每隔1s执行
            }
        }
    };

    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        // Both callbacks dismiss the dialog, so it is cleared on network failure, on a refusal and
        // on a JSON parse failure alike.
        showLoadingDialog();
        Map<String, String> map = new TreeMap<>();
        map.put("mobile",mPhone);
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        String url = UrlContact.getRegistMobileVCodeUrl();
        MyOkHttpUtils.getData(url, map).build().execute(new StringCallback() {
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
                    // Both "Result" and "Message" must be present; if either is missing,
                    // getBoolean or getString throws JSONException and the catch shows the generic
                    // error toast.
                    Boolean result = object.getBoolean("Result");
                    String message = object.getString("Message");
                    if (result) {
                        MyToastUtil.showShortMessage(message);
                        // The button is locked and labelled here, with 120 on a fresh start,
                        // because the runnable's first tick only fires one second later.
                        mBtnGetCode.setEnabled(false);
                        mBtnGetCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                        mBtnGetCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                        mHandler.postDelayed(mRunnable, 1000);//每隔1s执行
                    } else {
                        // On refusal a new image code is drawn, so the user has to enter the new
                        // one before asking again.
                        mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                        MyToastUtil.showShortMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToastUtil.showErrorMessage();
                }
            }
        });
    }

    /**
     * 验证验证码是否正确,正确跳到下一步
     */
    private void toNext() {
        // Sends the SMS code, the device ID and an empty inviter code; on success the code is
        // handed on, because Register3Activity sends it again in the final registration request.
        showLoadingDialog();
        Map<String, String> map = new TreeMap<>();
        map.put("mobileVCode", mPhoneCode);
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        map.put("inviter_Code", "");
        String url = UrlContact.getValidateRegistVCodeUrl();
        MyOkHttpUtils.getData(url, map).build().execute(new StringCallback() {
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
                    Boolean result = object.getBoolean("Result");
                    Intent intent;

                    if (result) {
                        intent = new Intent(Register1Activity.this, Register3Activity.class);
                        intent.putExtra("code", mPhoneCode);
                        intent.putExtra("phone", mPhone);
                        intent.putExtra("daigou", mDaigou);
                        intent.putExtra("inviter_Code", "");
                        startActivityForResult(intent,33);
                        // Finishing right after the launch removes this screen from the back
                        // stack, so leaving Register3Activity does not return here.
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
        return R.layout.activity_register1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so the runnable cannot touch the button after the activity is
        // gone.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mDaigou = intent.getIntExtra("daigou", 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Draws a new image code every time the screen comes back to the foreground.
        mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }

    @OnClick({R.id.layout_back, R.id.iv_code, R.id.btn_getCode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // Hands result code 11 with an empty intent back to the caller before closing.
                setResult(11, new Intent());
                finish();
                break;
            case R.id.iv_code:
                mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.btn_getCode:
                mPhone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                // The image code is checked first and ignores case, so a wrong or empty image code
                // stops the request before the phone number is looked at.
                if (!CodeUtils.getInstance().isEqualsIgnoreCase(code)) {
                    MyToastUtil.showShortMessage("图文验证码错误！");
                    return;
                }
                if (mPhone == null || "".equals(mPhone)) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                    return;
                } else if (!AccountValidatorUtil.isMobile(mPhone)) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                    return;
                }
                getPhoneCode();
                break;
            // This path does not check the image code again; a valid phone number and a non-empty
            // SMS code are enough to send the server check.
            case R.id.btn_next:
                mPhone = mEtPhone.getText().toString();
                mPhoneCode = mEtPhoneCode.getText().toString();
                if (mPhone == null || "".equals(mPhone)) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                    return;
                } else if (!AccountValidatorUtil.isMobile(mPhone)) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                    return;
                } else if ("".equals(mPhoneCode)) {
                    MyToastUtil.showShortMessage("验证码不能为空");
                    return;
                }
                toNext();
                break;
        }
    }
}
