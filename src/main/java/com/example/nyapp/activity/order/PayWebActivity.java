/*
 * Hosts a payment web page in a WebView and turns certain page navigations into native payment
 * launches. The URL filter in HelloWebViewClient sets mPayType and then either opens a WeChat mini
 * program directly or asks the presenter for pay data. getParams builds the request map from
 * mPayType, mProductId and mSignType. setPayData and getPayData send the reply to the Alipay,
 * WeChat or UnionPay launcher, chosen by the same mPayType. Results come back through
 * onActivityResult, which toasts the outcome and opens the order list; the back key and the back
 * button also open the order list.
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
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.example.nyapp.util.MyDateUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWebActivity extends BaseActivity implements PayContract.WebPayView {

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Selected payment path, -1 until a page link picks one: 14 leads to toAliPay, 15 to the
     * WeChat mini program and 16 to toYsfPay. getParams and setPayData both branch on it, so it
     * must be assigned before the presenter is asked for pay data.
     */
    private int mPayType = -1;

    /**
     * Created in initView before the WebView client is attached, because shouldOverrideUrlLoading
     * reads the installed WeChat API level from it.
     */
    private IWXAPI mIWXAPI;

    private String mPayUrl;

    /**
     * Intercepts every navigation. Each branch returns true, so the WebView never follows a link
     * on its own, and ordinary pages are reloaded through loadUrl.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Home and user-center addresses close the activity. Matching is exact string
            // equality, so only the listed spellings are caught. After finish() the URL still
            // falls through to loadUrl below.
            if (url.equals(UrlContact.WEB_URL_STRING+"/") || url.equals(UrlContact.WEB_URL_STRING+"/Home/Index")
            || url.equals(UrlContact.WEB_URL_STRING+"/home/index") || url.equals(UrlContact.WEB_URL_STRING+"/home/Index.html")
            || url.equals(UrlContact.WEB_URL_STRING+"/UserCenter.html") || url.equals(UrlContact.WEB_URL_STRING+"/UserCenter/Index")) {
                finish();
            }else if (url.contains("WeChatPayButton") || url.contains("Wpay=1")){
                int wxSdkVersion = mIWXAPI.getWXAppSupportAPI();
                // The mini program is launched only when the reported WeChat API level is above
                // PAY_SUPPORTED_SDK_INT and the app is installed. Otherwise a dialog is shown and
                // no page is loaded.
                if (wxSdkVersion > Build.PAY_SUPPORTED_SDK_INT) {
                    if (mIWXAPI.isWXAppInstalled()) {
                        mPayType = 15;
                        IWXAPI api = WXAPIFactory.createWXAPI(PayWebActivity.this, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        // The path query carries the order id, login name and device id;
                        // mProductId comes from the productId extra read in initView.
                        req.path = "pages/index/index?type=nyzd&orderId="+mProductId+"&tradeType=3&payType=17&paySource=4&loginKey=" + LoginUtil.getUserName() + "&deviceId=" +
                                DeviceIdFactory.getDeviceID(MyApplication.sContext);
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PayWebActivity.this);
                        builder.setTitle(R.string.app_tip);
                        builder.setMessage("请更新微信客户端");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PayWebActivity.this);
                    builder.setTitle(R.string.app_tip);
                    builder.setMessage("请安装微信");
                    builder.setPositiveButton("确定", null);
                    builder.show();
                }
                return true;
            }else if (url.contains("paytype=1")){
                // Set before asking the presenter so that getParams and setPayData, which both
                // branch on mPayType, see the new value.
                mPayType = 14;
                mPresenter.getPayData();
                return true;
            }else if (url.contains("paytype=2")){
                mPayType = 16;
                mPresenter.getPayData();
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    private PayPresenter mPresenter;
    private String mProductId; //订单
    private String mSignType;
    /**
     * Handles SDK_PAY_FLAG messages whose obj is a Map<String,String> of payment results.
     * PayResult pulls out the status code. Only status 9000 also opens the order list with state
     * 0; every other status just toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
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
                        Intent intent = new Intent(PayWebActivity.this, MyOrderActivity.class);
                        intent.putExtra("state",0);
                        startActivity(intent);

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



    @Override
    public int initLayout() {
        return R.layout.activity_pay2;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        Intent intent = getIntent();
        // payurl must be present, because initData calls contains() on it before loading.
        mPayUrl = intent.getStringExtra("payurl");
        mProductId = intent.getStringExtra("productId");
        mSignType = intent.getStringExtra("signType");
        // Must exist before the client below is attached, since the URL filter calls it on the
        // first WeChat link.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);

//        设置可以支持缩放
        webSettings.setSupportZoom(true);
//        设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        mWebView.requestFocus();
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // Together with the v= timestamp that initData appends, this makes each visit fetch the
        // page afresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置 缓存模式
        // Replaces the default user agent with a fixed string ending in NyWebViewer.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.3.7; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1 NyWebViewer");
        mWebView.setWebViewClient(new HelloWebViewClient());

        // Loads the page last, after every setting and the client are in place, so the first
        // navigation is already filtered.
        initData();

    }

    @Override
    public Map<String, String> getParams(String key) {
        // A TreeMap keeps the parameters sorted by key. Any key other than PayData yields an empty
        // map.
        Map<String,String> map = new TreeMap<>();
        if ("PayData".equals(key)){
            map.put("loginKey",LoginUtil.getUserName());
            map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
            map.put("orderid", mProductId);
            map.put("paytype", String.valueOf(mPayType));
            // A signType extra, when given, is used as is. Only when it is null is Type derived
            // from mPayType: 0 gives 4, and anything else (for example 14, or -1 before a choice)
            // gives 12.
            String type = mSignType;

            if (type == null){
                if (mPayType == 0){
                    type = "4";
                }else {
                    type = "12";
                }
            }
            map.put("Type", type);

        }
        return map;
    }

    @Override
    public void getPayData(Map<String, String> map) {
        // Type 15 never reaches the network here; it relaunches the WeChat mini program with the
        // same path as the URL filter. Every other type sends the map to PaySubmit/PayIndex.
        if (mPayType == 15) {
            //微信支付
            PackageManager manager = this.getPackageManager();
            try {

                // getPackageInfo throws NameNotFoundException when WeChat is missing; the catch
                // below shows the same toast.
                PackageInfo info = manager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
                if (info != null) {

                    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "pages/index/index?type=nyzd&orderId=" + mProductId + "&tradeType=3&payType=17&paySource=4&loginKey=" + LoginUtil.getUserName() + "&deviceId=" +
                            DeviceIdFactory.getDeviceID(MyApplication.sContext);
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } else {
                    //未安装微信
                    MyToastUtil.showShortMessage("未安装微信APP");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                MyToastUtil.showShortMessage("未安装微信APP");
            }
        }else {
            // The loading dialog is dismissed in both callbacks, so a failed request does not
            // leave it showing.
            showLoadingDialog();
            MyOkHttpUtils.getData(UrlContact.URL_STRING+"/PaySubmit/PayIndex", map)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    MyToastUtil.showShortMessage("服务器请求错误");
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissLoadingDialog();
                    // For 15, a reply containing retcode shows retmsg. For 14, the whole response
                    // body is passed to toAliPay as its payData, whereas setPayData first extracts
                    // Data.appPayRequest. Any other type ignores the reply.
                    if(mPayType ==15) {
                        try {
                            if (response!=null &&response.length()>0) {
                                String jsonString = jsonTokener(response);
                                JSONObject json = new JSONObject(jsonString);
                                if (json.has("retcode")) {
                                    Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                                    MyToastUtil.showShortMessage("返回错误" + json.getString("retmsg"));
                                }
                            } else {
                                Log.d("PAY_GET", "服务器请求错误");
                                MyToastUtil.showShortMessage("服务器请求错误");
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }else if(mPayType ==14){
                        //调取支付宝支付
                        toAliPay(response);

                    }
                }
            });
        }
    }

    /**
     * Opens the order list with state 0. The back key and the back button both use it, and this
     * activity stays open.
     */
    private void startOrderActivity(){
        Intent intent=new Intent(this, MyOrderActivity.class);
        intent.putExtra("state",0);
        startActivity(intent);
    }

    /**
     * 调起云闪付，参数中取出 tn
     */
    private void toYsfPay(String response){
        // response here is the appPayRequest text from setPayData, parsed again as JSON to read
        // tn. If that parse fails, tn keeps the literal 空 and startPay is still called with it.
        PackageManager manager = this.getPackageManager();
        try {

            PackageInfo info = manager.getPackageInfo("com.unionpay", PackageManager.GET_ACTIVITIES);
            if (info != null) {

                String tn = "空";
                try {
                    tn = new JSONObject(response).getString("tn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The outcome returns through onActivityResult as the pay_result extra.
                UPPayAssistEx.startPay(this, null, null, tn, "00");
                Log.d("test", "云闪付支付" + "tn" + tn);
            } else {
                //未安装云闪付
                MyToastUtil.showShortMessage("未安装云闪付APP");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            MyToastUtil.showShortMessage("未安装云闪付APP");
        }
    }

    /**
     * 按当前支付方式解析服务端返回的支付数据并调起对应支付
     */
    @Override
    public void setPayData(String response) {

        // The expected shape is {"Data": {...}} with appPayRequest inside. In this branch a
        // retcode inside Data is treated as an error and retmsg is shown. JSON errors here are
        // only printed; in the Alipay and UnionPay branches they show "暂未开通".
        if (mPayType == 15) {
            try {
                // jsonTokener strips a leading BOM only in this branch; the 14 and 16 branches
                // parse the raw response.
                if (response!=null &&response.length()>0) {
                    String jsonString = jsonTokener(response);
                    JSONObject json = new JSONObject(jsonString);
                    JSONObject data = json.getJSONObject("Data");
                    if (!data.has("retcode")) {
                        //调取微信支付
                        toWXPay(data.getString("appPayRequest"));
                    } else {
                        Log.d("PAY_GET", "返回错误" + data.getString("retmsg"));
                        MyToastUtil.showShortMessage("返回错误" + data.getString("retmsg"));
                    }
                }else {
                    Log.d("PAY_GET", "服务器请求错误");
                    MyToastUtil.showShortMessage("服务器请求错误");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else if(mPayType==14) {
            //支付宝支付

            try {
                JSONObject json = new JSONObject(response);
                // getString coerces a nested object to its JSON text, so Data may arrive either as
                // an object or as a JSON-encoded string before it is parsed again.
                JSONObject data  =new JSONObject(json.getString("Data"));
                String orderInfo = data.getString("appPayRequest");
                toAliPay(orderInfo);

            } catch (JSONException e) {
                e.printStackTrace();
                MyToastUtil.showShortMessage("暂未开通");
            }
        }else if(mPayType==16){
            //云闪付支付
            try {
                JSONObject json = new JSONObject(response);
                JSONObject data  =new JSONObject(json.getString("Data"));
                // On this path appPayRequest must itself be JSON holding tn, since toYsfPay parses
                // it.
                String tn = data.getString("appPayRequest");
                toYsfPay(tn);

            } catch (JSONException e) {
                e.printStackTrace();
                MyToastUtil.showShortMessage("暂未开通");
            }
        }
    }

    private void toAliPay(String orderInfo){
        PackageManager manager = this.getPackageManager();
        try {

            // Only the Alipay package is checked. The request then goes through UnifyPayPlugin
            // with channel 04 and orderInfo as payData.
            PackageInfo info = manager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
            if (info != null) {
                //已安装支付宝
                UnifyPayRequest payRequest = new UnifyPayRequest();
                payRequest.payChannel = "04";
                payRequest.payData = orderInfo;
                UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
            } else {
                //未安装支付宝
                MyToastUtil.showShortMessage("未安装支付宝APP");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            MyToastUtil.showShortMessage("未安装支付宝APP");
        }
    }

    /**
     * Unlike toAliPay, no install check is done here. UnifyPayPlugin receives channel 01 and the
     * appPayRequest text.
     */
    private void toWXPay(String payData){

        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = payData;
        UnifyPayPlugin.getInstance(PayWebActivity.this).sendPayRequest(payRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent returns silently without opening the order list. requestCode is not
        // checked, so any result carrying data is treated as a UnionPay outcome.
        if (data == null) {
            return;
        }
        /**
         * 支付结果通知
         */
        String msg = "";
        /*
         * 支付控件返回字符串:success 表示支付成功，
         * fail 表示支付失败,
         * cancel 表示用户取消。
         */
        String payResult = data.getStringExtra("pay_result");

        if("success".equalsIgnoreCase(payResult)) {
            msg="云闪付支付成功";
        } else if ("fail".equalsIgnoreCase(payResult)) {
            msg="云闪付支付失败！";
        } else if ("cancel".equalsIgnoreCase(payResult)) {
            msg="用户取消了云闪付支付";
        }

        // If pay_result is missing or matches none of the three values, msg stays "" and an
        // empty toast is shown.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

        // The order list opens whatever the outcome, including cancel and failure.
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("state",0);
        startActivity(intent);

    }

    private void initData() {
        // The presenter is created before the first load, since the URL filter may call it as soon
        // as the page navigates.
        mPresenter = new PayPresenter(this);
        //网址已带参数时用 & 追加时间戳，否则 .html 页面用 ? 追加
        if(mPayUrl.contains("&") || mPayUrl.contains(".html?")){
            mPayUrl = mPayUrl+"&v="+MyDateUtils.getGMTime2();
        }else if (mPayUrl.contains(".html")){
            mPayUrl = mPayUrl+"?v="+MyDateUtils.getGMTime2();
        }
        mWebView.loadUrl(mPayUrl);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed; it opens the order list and does not finish this activity. Other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startOrderActivity();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 解决json中字符串开头有 char65279的问题
     */
    public String jsonTokener(String in) {
        // consume an optional byte order mark (BOM) if it exists
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        return in;
    }

    @Override
    public void showProgressDialog()
    {
        showLoadingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    /**
     * Left empty; this screen takes no action on the order-list callback.
     */
    @Override
    public void toPayOrderList(OrderPayListBean bean) {

    }


    /**
     * Bound to the layout_back view by PayWebActivity_ViewBinding. Like the back key, it opens the
     * order list without finishing this activity.
     */
    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        startOrderActivity();
    }
}
