/*
 * Hosts a crowdfunding web page in a WebView and steps in natively at login, payment and exit.
 * initView reads the start URL, configures the WebView and calls initData, which adds login and
 * cache-busting query parameters before loading. HelloWebViewClient sends every followed link back
 * through initData and catches the "&Wpay" link, which starts a WeChat payment through getWXPay.
 * checkUrl adjusts the title bar as each page starts and records the order id from the payment
 * page, which getWXPay later sends. EventBus login events and the back key decide whether to
 * reload, step back in history or leave for the order list.
 */
package com.example.nyapp.activity.product;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyDateUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CrowdFundingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * URL of the page last requested, including any parameters initData appended. It changes only
     * in initView and shouldOverrideUrlLoading, and toBack decides where to go from it.
     */
    private String mUrl;
    private IWXAPI mIWXAPI;
    /**
     * Order id taken from the "/Pay/Payment" URL by checkUrl. It stays null until such a page has
     * started loading, and getWXPay sends it as "orderid".
     */
    private String mProductId;

    @Override
    public int initLayout() {
        return R.layout.activity_crowd_funding;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // Registered here and unregistered in onDestroy, so getLoginState receives login results
        // while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The start URL comes from the "payurl" extra and the header text from "title". checkUrl
        // later overwrites that text for the pages it recognises.
        mUrl = intent.getStringExtra("payurl");
        String title = intent.getStringExtra("title");
        mTvTitle.setText(title);
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 启用JS
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.requestFocus();
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // 设置支持缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置UA信息(User-Agent)
        settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.3.7; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1 NyWebViewer");

        // 设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient());
        // 设置WebViewClient(内部类)
        mWebView.setWebViewClient(new HelloWebViewClient());
        initData();
    }

    /**
     * For a crowdfunding detail page (matched without regard to case), a user who is not logged in
     * is sent to LoginActivity and nothing is loaded. The "loginSuccess" event later calls this
     * method again.
     */
    private void initData() {
        if (mUrl.toLowerCase().contains("/Product/CrowdfundingDetail/".toLowerCase())) {//众筹商品详情页面
            if (!LoginUtil.isLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return;
            }
            // Identifies the user to the detail page. The contains check keeps a repeat call from
            // adding it twice. Example: ".../Product/CrowdfundingDetail/12" becomes
            // ".../Product/CrowdfundingDetail/12?loginKey=<user>&deviceId=<id>".
            String url = "?loginKey=" + LoginUtil.getUserName() + "&deviceId=" + DeviceIdFactory.getDeviceID(MyApplication.sContext);
            if (!mUrl.contains(url)) {
                mUrl = mUrl + url;
            }
        }
        // Adds a time-based "v" value so the server returns a fresh page. A URL that already has
        // "&" or ".html?" gets "&v=...", so the detail example above ends in "&v=<time>". A bare
        // "a.html" gets "?v=<time>", and any other URL is left unchanged.
        if (mUrl.contains("&") || mUrl.contains(".html?")) {
            mUrl = mUrl + "&v=" + MyDateUtils.getGMTime2();
        } else if (mUrl.contains(".html")) {
            mUrl = mUrl + "?v=" + MyDateUtils.getGMTime2();
        }
        mWebView.loadUrl(mUrl);
    }


    /**
     * Shows the loading dialog while each page loads and routes link navigation back into this
     * activity.
     */
    private class HelloWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissLoadingDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingDialog();
            // Runs on every page start, redirects included, so the title bar and mProductId follow
            // the page that is actually shown.
            checkUrl(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so that page is not shown.
            handler.cancel();
        }

        // 获取URL(点击WebView页面上的链接,也会调用这个方法)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A "&Wpay" link never loads in the WebView. If the installed WeChat reports a
            // pay-capable API level and is installed, getWXPay starts the payment. Otherwise one
            // of the two dialogs is shown.
            if (url.contains("&Wpay")) {//处理微信支付
                if (mIWXAPI.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
                    if (mIWXAPI.isWXAppInstalled()) {
                        getWXPay();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CrowdFundingActivity.this);
                        builder.setTitle(R.string.app_tip);
                        builder.setMessage("请更新微信客户端");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CrowdFundingActivity.this);
                    builder.setTitle(R.string.app_tip);
                    builder.setMessage("请安装微信");
                    builder.setPositiveButton("确定", null);
                    builder.show();
                }
                return true;
            } else if (url.contains("/MyInvoice")) {//发票链接不处理
                return true;
            } else if (url.contains("/Home/Index")) {//首页地址
                // The home page closes this screen instead of loading, and control falls through
                // to return true.
                finish();
            } else {
                // Any other link is loaded by this activity rather than by the WebView, so
                // initData can add its login and "v" parameters to it.
                mUrl = url;
                initData();
            }
            return true;
        }
    }

    /**
     * 检查URL
     */
    private void checkUrl(String url) {
        // Detail, crowdfunding and payment-provider pages (the last matched by "alipay" or
        // "95516.com") show the title bar with a fixed title. Every other page hides it.
        if(url.toLowerCase().contains("/Product/CrowdfundingDetail/".toLowerCase())){
            mTvTitle.setText("商品详情");
            mRlTitle.setVisibility(View.VISIBLE);
        }else if(url.toLowerCase().contains("/Act/Crowdfunding".toLowerCase())){
            mTvTitle.setText("众筹");
            mRlTitle.setVisibility(View.VISIBLE);
        }else if (url.contains("alipay") || url.contains("95516.com")) {
            mTvTitle.setText("支付");
            mRlTitle.setVisibility(View.VISIBLE);
        } else {
            mRlTitle.setVisibility(View.GONE);
            if (url.toLowerCase().contains("/Pay/Payment".toLowerCase())) {
                // Takes the text after the first "i=" up to the next "&". Example:
                // ".../Pay/Payment?i=8812&t=1" splits into ["...Payment?", "8812&t=1"], which
                // gives "8812".
                String[] parts = url.split("i=");
                if (parts.length > 1) {
                    String[] idParts = parts[1].split("&");
                    if (idParts.length > 0) {
                        mProductId = idParts[0];
                    }
                }
            }else if(url.contains("/UserCenter/MyOrder")||url.contains("/Cart")){
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("state", 0);
                startActivity(intent);
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLoginState(String state) {
        // "loginErr" leaves the same way as the back key. "loginSuccess" reloads mUrl so the
        // detail page is fetched with the login parameters.
        if ("loginErr".equals(state)) {
            toBack();
        } else if ("loginSuccess".equals(state)) {
            initData();
        }
    }

    /**
     * 获取微信支付
     */
    public void getWXPay() {
        // Asks the server for signed WeChat payment parameters for mProductId. The dialog is
        // dismissed in both callbacks.
        showLoadingDialog();
        // A TreeMap keeps the request parameters in key order.
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        map.put("orderid", mProductId);
        map.put("paytype", "5");
        map.put("Type", "4");
        MyOkHttpUtils.getData(UrlContact.URL_STRING + "/PaySubmit/PayIndex", map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showShortMessage("服务器请求错误");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                try {
                    if (response != null && response.length() > 0) {
                        String jsonString = jsonTokener(response);
                        JSONObject json = new JSONObject(jsonString);
                        // A reply without "retcode" carries the payment fields. A reply with one
                        // carries an error text in "retmsg", which is shown as a toast.
                        if (!json.has("retcode")) {
                            PayReq req = new PayReq();
                            String appid = json.getString("appid");
                            IWXAPI iWXAPI = WXAPIFactory.createWXAPI(CrowdFundingActivity.this, appid, true);
                            iWXAPI.registerApp(appid);
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            // Fixed package value expected by the WeChat pay request.
                            req.packageValue = "Sign=WXPay";
                            req.sign = json.getString("sign");
                            req.extData = "app data"; // optional

                            // Hands the request to the WeChat app. The payment result is not
                            // received here.
                            mIWXAPI.sendReq(req);


                        } else {
                            Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                            MyToastUtil.showShortMessage("返回错误" + json.getString("retmsg"));
                        }
                    } else {
                        Log.d("PAY_GET", "服务器请求错误");
                        MyToastUtil.showShortMessage("服务器请求错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToastUtil.showShortMessage("服务器请求错误");
                }
            }
        });
    }

    /**
     * Strips a leading U+FEFF byte order mark, which org.json's JSONObject would reject as not
     * starting with '{'. Null and mark-free input are returned unchanged.
     */
    public String jsonTokener(String in) {
        // consume an optional byte order mark (BOM) if it exists
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        return in;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus no longer delivers to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and follows the same path as the title bar's back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        toBack();
    }


    private void toBack() {

        // On a payment or payment-result page, back opens the order list instead of returning into
        // the payment flow. The Payment check lists three exact spellings because contains is
        // case-sensitive. Otherwise back steps through WebView history, and the screen closes once
        // no history is left.
        if (mUrl.contains("alipay") || mUrl.contains("95516.com") || mUrl.contains("/Pay/Success") ||
                mUrl.contains("/Pay/Payment") || mUrl.contains("/Pay/payment") || mUrl.contains("/pay/payment")) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("state", 0);
            startActivity(intent);
            finish();
        } else if (mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            finish();
        }
    }

}
