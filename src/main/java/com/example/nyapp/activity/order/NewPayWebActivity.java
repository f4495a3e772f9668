/*
 * Lets the user pay an order through Alipay, the UnionPay app or WeChat, and then opens the order
 * list. initView reads the order id, sign type and amounts from the launching Intent. initData
 * then creates the presenter and asks it for the order's pay list; toPayOrderList refreshes the
 * shown amounts from that list. The shared field mPayType is set either by the three checkboxes or
 * by URLs caught in the web client, and it picks the branch that getParams, getPayData and
 * setPayData take, so it must be set before a pay request starts. Alipay results come back on a
 * worker thread and are posted to mHandler, UnionPay results arrive in onActivityResult, and
 * WeChat goes through a mini program launch or, in setPayData, a PayReq.
 */
package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.OrderPayListBean;
import com.example.nyapp.classes.PayResult;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPayWebActivity extends BaseActivity implements PayContract.WebPayView {
    @BindView(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_payMoney)
    TextView mTvPayMoney;
    @BindView(R.id.cb_payType2)
    CheckBox mCbPayType2;
    @BindView(R.id.cb_payType3)
    CheckBox mCbPayType3;
    @BindView(R.id.cb_payType4)
    CheckBox mCbPayType4;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;

    /**
     * Created in initView and used for the WeChat version and install checks and to send the
     * PayReq in setPayData.
     */
    private IWXAPI mIWXAPI;             //微信支付api

    /**
     * Order id from the launching Intent; sent as orderid in both request maps and placed in the
     * mini program path.
     */
    private String mProductId;
    /**
     * Stays -1 until a method is chosen; the values assigned are 1 for Alipay, 5 for WeChat and 16
     * for UnionPay, and the value is also sent as paytype.
     */
    private int mPayType = -1;

    /**
     * Optional signType extra; when it is null, getParams derives Type from mPayType instead.
     */
    private String mSignType;
    private PayPresenter mPresenter;

    /**
     * Display amounts that start as the Intent extras and are replaced by toPayOrderList.
     */
    private String mTotalMoney;
    private String mPayMoney;

    @Override
    public int initLayout() {
        return R.layout.activity_pay2_1;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        //获取其他页面传递过来的信息
        Intent intent = getIntent();
        mProductId = intent.getStringExtra("productId");
        mSignType = intent.getStringExtra("signType");
        mTotalMoney = intent.getStringExtra("totalMoney");
        mPayMoney = intent.getStringExtra("payMoney");

        // Kept in mIWXAPI so the web client checks and setPayData share one instance.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initData();
    }

    /**
     * Message.what tag for an Alipay result posted from runAliPayTask.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToastUtil.showShortMessage("支付成功");
                        startOrderActivity();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        MyToastUtil.showShortMessage("正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        MyToastUtil.showShortMessage("订单支付失败");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        MyToastUtil.showShortMessage("重复请求");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        MyToastUtil.showShortMessage("用户中途取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        MyToastUtil.showShortMessage("网络连接出错");
                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        MyToastUtil.showShortMessage("支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                    } else {
                        MyToastUtil.showShortMessage("其它支付错误");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void initData() {
        // The Intent amounts are shown first; toPayOrderList overwrites them when it receives a
        // non-null bean.
        mPresenter = new PayPresenter(this);
        mPresenter.getPayOrderList();
        mTvTotalMoney.setText(mTotalMoney);
        mTvPayMoney.setText(mPayMoney);
    }

    private void startOrderActivity() {
        // The order list gets state 0; this activity is not finished, so it stays on the back
        // stack.
        Intent intent = new Intent(NewPayWebActivity.this, MyOrderActivity.class);
        intent.putExtra("state", 0);
        startActivity(intent);
    }

    /**
     * 进行支付宝支付
     */
    private void toAliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread rather than on the
        // UI thread.
        Runnable payRunnable = () -> runAliPayTask(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void runAliPayTask(String orderInfo) {
        PayTask alipay = new PayTask(NewPayWebActivity.this);
        // The second argument asks the SDK to show its own loading indicator.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i("msp", result.toString());

        // Views can't be touched from this thread, so the result map is handed to mHandler tagged
        // with SDK_PAY_FLAG.
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    //进行微信支付（第三方）
    private void toWXPay(String payData) {
        // Passes payData unchanged to the UnifyPay plugin with channel "01"; no result is read
        // back here.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payData;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 调用云闪付APP进行支付，未安装时给出提示
     */
    private void toYsfPay(String postData) {
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
            // below, not the null check, handles the usual not-installed case.
            PackageInfo pi = pm.getPackageInfo("com.unionpay", PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // postData is the appPayRequest JSON string; if it doesn't parse or lacks tn, tn
                // keeps this initial text and startPay is still called with it.
                String tn = "空";
                try {
                    JSONObject jsonObject = new JSONObject(postData);
                    tn = jsonObject.getString("tn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The outcome comes back later as the pay_result extra read in onActivityResult.
                UPPayAssistEx.startPay(NewPayWebActivity.this, null, null, tn, "00");
                Log.d("test", "云闪付支付tn" + tn);
            } else {
                MyToastUtil.showShortMessage("未安装云闪付APP");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            MyToastUtil.showShortMessage("未安装云闪付APP");
        }
    }

    @Override
    public void setPayData(String response) {
        // Expected WeChat shape: {Result: bool, Data: {appid, partnerid, prepayid, noncestr,
        // timestamp, sign}}; a false Result shows the server's Message.
        if (mPayType == 5) {  //微信支付
            JSONObject paymentData = null;
            try {
                if (response != null && response.length() > 0) {
                    paymentData = new JSONObject(response);
                    boolean isSuccess = paymentData.getBoolean("Result");
                    if (isSuccess) {
                        JSONObject data = paymentData.getJSONObject("Data");
                        if (data != null) {
                            PayReq req = new PayReq();

                            String appId = data.getString("appid");
                            //将应用的appid注册到微信
                            IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
                            api.registerApp(appId);

                            req.appId = data.getString("appid");
                            req.partnerId = data.getString("partnerid");
                            req.prepayId = data.getString("prepayid");
                            req.nonceStr = data.getString("noncestr");
                            req.timeStamp = data.getString("timestamp");
                            // Fixed package value the WeChat SDK expects for app payment.
                            req.packageValue = "Sign=WXPay";
                            req.sign = data.getString("sign");
                            mIWXAPI.sendReq(req);
                        } else {
                            Log.d("PAY_GET", "返回错误" + paymentData.getString("retmsg"));
                            MyToastUtil.showShortMessage("返回错误" + paymentData.getString("retmsg"));
                        }
                    } else {
                        MyToastUtil.showShortMessage(paymentData.getString("Message"));
                    }
                } else {
                    Log.d("PAY_GET", "服务器请求错误");
                    MyToastUtil.showShortMessage("服务器请求错误");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (mPayType == 1) {  //支付宝支付
            try {
                // Data is read before Result, so a response without Data lands in the catch and
                // shows the not-open toast even when Result is false.
                JSONObject json = new JSONObject(response);
                String data = json.getString("Data");
                boolean isSuccess = json.getBoolean("Result");
                if (isSuccess) {
                    toAliPay(data);
                } else {
                    MyToastUtil.showShortMessage(json.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                MyToastUtil.showShortMessage("暂未开通");
            }
        } else if (mPayType == 16) {  //银联支付
            try {
                JSONObject json = new JSONObject(response);
                // Data holds JSON as a string and is parsed a second time; its appPayRequest is
                // again a JSON string, which toYsfPay parses. Result is not checked in this
                // branch.
                JSONObject data = new JSONObject(json.getString("Data"));
                String appPayRequest = data.getString("appPayRequest");
                toYsfPay(appPayRequest);
            } catch (JSONException e) {
                e.printStackTrace();
                MyToastUtil.showShortMessage("暂未开通");
            }
        }
    }

    @Override
    public Map<String, String> getParams(String key) {
        // TreeMap keeps the parameters sorted by key.
        Map<String, String> map = new TreeMap<>();
        if ("PayData".equals(key)) {
            // Example: with no signType extra and mPayType 1, Type is "12"; a non-null mSignType
            // is used as given.
            String type = (mSignType == null) ? ((mPayType == 0) ? "4" : "12") : mSignType;
            map.put("loginKey", LoginUtil.getUserName());
            map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            map.put("orderid", mProductId);
            map.put("paytype", String.valueOf(mPayType));
            // tradetype is "3" for WeChat and an empty string for every other type.
            map.put("tradetype", (mPayType == 5 ? "3" : ""));
            map.put("Type", type);
        } else if ("PayListData".equals(key)) {
            map.put("orderid", mProductId);
        }
        return map;
    }

    @Override
    public void getPayData(Map<String, String> map) {
        // For WeChat no server request is made here; the mini program is launched with the order
        // id, login key and device id in its path.
        if (mPayType == 5) {  //微信支付
            PackageManager pm = getPackageManager();
            try {
                // Same install check as in toYsfPay, done for WeChat; the catch covers the
                // not-installed case.
                if (pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES) != null) {
                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                    StringBuilder builder = new StringBuilder();
                    // Example path:
                    // pages/index/index?type=nyzd&orderId=<id>&tradeType=3&payType=17&paySource=4&loginKey=<user>&deviceId=<device>.
                    builder.append("pages/index/index")
                            .append("?type=").append("nyzd")
                            .append("&orderId=").append(mProductId)
                            .append("&tradeType=").append("3")
                            .append("&payType=").append("17")
                            .append("&paySource=4")
                            .append("&loginKey=").append(LoginUtil.getUserName())
                            .append("&deviceId=").append(DeviceIdFactory.getDeviceID(MyApplication.sContext));
                    req.path = builder.toString();                  // 拉起小程序页面的带参路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                } else {
                    MyToastUtil.showShortMessage("未安装微信APP");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                MyToastUtil.showShortMessage("未安装微信APP");
            }
        } else {
            // The loading dialog is dismissed in both onError and onResponse.
            showLoadingDialog();
            MyOkHttpUtils.getData(UrlContact.URL_STRING + "/PaySubmit/PayIndex", map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            MyToastUtil.showShortMessage("服务器请求错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            if (mPayType == 5) {
                                JSONObject paymentData = null;
                                try {
                                    if (response != null && response.length() > 0) {
                                        // A leading BOM is stripped so JSONObject can parse the
                                        // body; a body containing retcode is shown as an error.
                                        String jsonString = jsonTokener(response);
                                        paymentData = new JSONObject(jsonString);
                                        if (paymentData.has("retcode")) {
                                            Log.d("PAY_GET", "返回错误" + paymentData.getString("retmsg"));
                                            MyToastUtil.showShortMessage("返回错误" + paymentData.getString("retmsg"));
                                        }

                                    } else {
                                        Log.d("PAY_GET", "服务器请求错误");
                                        MyToastUtil.showShortMessage("服务器请求错误");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (mPayType == 1) {  //支付宝支付
                                // For Alipay the whole response body, unparsed, is the order
                                // string passed to toAliPay.
                                toAliPay(response);
                            }
                        }
                    });
        }
    }

    /**
     * 去掉字符串开头的BOM
     *
     * @param content
     * @return
     */
    public String jsonTokener(String content) {
        // Only one leading U+FEFF is removed, and null is returned as it came in.
        if (content != null && content.startsWith("\uFEFF")) {
            content = content.substring(1);
        }
        return content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is read as a UnionPay result whatever requestCode and resultCode
        // are; a null Intent leaves the page as it is.
        if (data == null) {
            return;
        }

        String msg = "";
        String payResult = data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(payResult)) {
            msg = "云闪付支付成功";
        } else if ("fail".equalsIgnoreCase(payResult)) {
            msg = "云闪付支付失败！";
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            msg = "用户取消了云闪付支付";
        }

        // An unrecognised pay_result gives an empty toast, and the order list opens for every
        // outcome, including failure and cancel.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(NewPayWebActivity.this, MyOrderActivity.class);
        intent.putExtra("state", 0);
        startActivity(intent);
    }

    /**
     * Sends page navigation to payment actions instead of letting the WebView follow links on its
     * own.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any SSL error instead of going on with it.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 回到首页或个人中心时结束本页面
            if (url.equals(UrlContact.WEB_URL_STRING + "/") || url.equals(UrlContact.WEB_URL_STRING + "/Home/Index") ||
                    url.equals(UrlContact.WEB_URL_STRING + "/home/index") || url.equals(UrlContact.WEB_URL_STRING + "/home/Index.html") ||
                    url.equals(UrlContact.WEB_URL_STRING + "/UserCenter.html") || url.equals(UrlContact.WEB_URL_STRING + "/UserCenter/Index")) {
                // Any of these six exact URLs finishes the activity, and the URL is still loaded
                // into the view.
                finish();
                view.loadUrl(url);
            } else if (url.contains("WeChatPayButton") || url.contains("Wpay=1")) {
                // 微信支付
                if (mIWXAPI.getWXAppSupportAPI() > Build.PAY_SUPPORTED_SDK_INT) { // 判断手机上的微信版本是否支持小程序
                    if (mIWXAPI.isWXAppInstalled()) {  //判断手机上的微信是否安装
                        mPayType = 5;
                        IWXAPI api = WXAPIFactory.createWXAPI(NewPayWebActivity.this, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                        StringBuilder builder = new StringBuilder();
                        builder.append("pages/index/index")
                                .append("?type=").append("nyzd")
                                .append("&orderId=").append(mProductId)
                                .append("&tradeType=").append("3")
                                .append("&payType=").append("17")
                                .append("&paySource=4")
                                .append("&loginKey=").append(LoginUtil.getUserName())
                                .append("&deviceId=").append(DeviceIdFactory.getDeviceID(MyApplication.sContext));
                        req.path = builder.toString();                  // 拉起小程序页面的带参路径
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                    } else {
                        new AlertDialog.Builder(NewPayWebActivity.this)
                                .setTitle(R.string.app_tip)
                                .setMessage("请更新微信客户端")
                                .setPositiveButton("确定", null)
                                .show();
                    }
                } else {
                    new AlertDialog.Builder(NewPayWebActivity.this)
                            .setTitle(R.string.app_tip)
                            .setMessage("请安装微信")
                            .setPositiveButton("确定", null)
                            .show();
                }
            } else if (url.contains("paytype=1")) {
                //支付宝支付
                mPayType = 1;
                // mPayType is set before the request because getParams and setPayData branch on
                // it.
                mPresenter.getPayData();
            } else if (url.contains("paytype=2")) {
                //银联支付
                mPayType = 16;
                mPresenter.getPayData();
            } else {
                // 其他页面直接加载
                view.loadUrl(url);
            }
            // 消耗掉这个事件
            return true;

        }
    }

    @OnClick({R.id.cb_payType2, R.id.cb_payType3, R.id.cb_payType4, R.id.ll_pay, R.id.layout_back})
    public void onViewClicked(View view) {
        // Each checkbox passes its own number to checkPayType; ll_pay starts the request with
        // whatever mPayType holds at that moment.
        switch (view.getId()) {
            case R.id.cb_payType2:  //银联
                checkPayType(2);
                break;
            case R.id.cb_payType3:  //支付宝
                checkPayType(3);
                break;
            case R.id.cb_payType4:  //微信
                checkPayType(4);
                break;
            case R.id.ll_pay:       //支付
                mPresenter.getPayData();
                break;
            case R.id.layout_back:
                startOrderActivity();
                break;
        }
    }

    private void checkPayType(int type) {
        // Runs after the tapped box has toggled. Example: tapping the Alipay box checks it, clears
        // the other two and sets mPayType to 1; tapping it again unchecks it and leaves mPayType
        // at 1, and checkIsPay then disables ll_pay because no box is checked.
        if (type == 2 && mCbPayType2.isChecked()) {
            mCbPayType3.setChecked(false);
            mCbPayType4.setChecked(false);
            mPayType = 16;
        } else if (type == 3 && mCbPayType3.isChecked()) {
            mCbPayType2.setChecked(false);
            mCbPayType4.setChecked(false);
            mPayType = 1;
        } else if (type == 4 && mCbPayType4.isChecked()) {
            mCbPayType2.setChecked(false);
            mCbPayType3.setChecked(false);
            mPayType = 5;
        }

        checkIsPay();
    }

    private void checkIsPay() {
        // The pay button is enabled while at least one box is checked.
        if (mCbPayType2.isChecked() || mCbPayType3.isChecked() || mCbPayType4.isChecked()) {
            mLlPay.setEnabled(true);
        } else {
            mLlPay.setEnabled(false);
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void toPayOrderList(OrderPayListBean bean) {
        // A null bean leaves the Intent amounts on screen.
        if (bean != null) {
            // The parentheses make the addition numeric before string conversion. With the
            // amounts 270.4 and 8 the text is "278.4"; without them it would be "270.48.0".
            mTotalMoney = "" + (bean.getTotal_price() + bean.getFreight());
            // The amounts are stored back into the fields as well as shown.
            mPayMoney = "" + bean.getToPay_Price();

            mTvTotalMoney.setText(mTotalMoney);
            mTvPayMoney.setText(mPayMoney);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {   // 改写物理按键——返回的逻辑
        // Back opens the order list and is consumed by returning true, so the default handling
        // that would finish this activity does not run; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startOrderActivity();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
