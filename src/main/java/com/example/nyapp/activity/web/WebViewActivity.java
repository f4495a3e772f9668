/*
 * Shows a web page inside the app: the URL comes from the "payurl" extra and the title from
 * "title". Every navigation, the first load included, goes through load(), which adds a time
 * parameter to .html pages. Leaving, by the back button at the root of the history or by a link to
 * /Home/Index, always goes through leave(). For type 7, leave() posts "loginSuccess" before
 * closing.
 */
package com.example.nyapp.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.util.MyDateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用内网页：打开 payurl，标题为 title。type 7 是登录后的完善地址页，离开时补发登录成功通知。
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    /**
     * This is the "type" extra, 0 when absent. Only the value 7 changes behaviour, in leave().
     */
    private int mType;

    @Override
    public int initLayout() {
        return R.layout.activity_crowd_funding;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.layout_back).setOnClickListener(v -> onBackPressed());
        mWebView = findViewById(R.id.webView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.3.7; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1 NyWebViewer");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is not loaded; cancelling aborts the request.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("/Home/Index")) {//回首页即关闭
                    leave();
                } else {
                    load(url);
                }
                return true;
            }
        });
        load(intent.getStringExtra("payurl"));
    }

    /**
     * 加时间参数防缓存（同众筹网页）
     */
    private void load(String url) {
        if (url.contains("&") || url.contains(".html?")) {
            url = url + "&v=" + MyDateUtils.getGMTime2();
        } else if (url.contains(".html")) {
            url = url + "?v=" + MyDateUtils.getGMTime2();
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            leave();
        }
    }

    /**
     * The single exit path, so the type 7 event is posted however the user leaves.
     */
    private void leave() {
        if (mType == 7) {
            EventBus.getDefault().post("loginSuccess");
        }
        finish();
    }
}
