/*
 * Drives the crowdfunding web screen by calling its web view client directly. A detail address
 * needs a login before anything loads, and then gets the login key appended. Other links stay
 * inside the web view, while order pages and leaving a payment page start the order list. Login
 * events posted on the event bus reload or close the screen. open passes the address in "payurl"
 * and a fixed title; web reads the Robolectric shadow of the web view to see the last URL loaded.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.webkit.WebView;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.order.MyOrderActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.constants.UrlContact;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CrowdFundingActivityTest extends PromotionTest {
    /**
     * Detail page of item 6. Tests compare it as a prefix because the loaded URL gains query
     * parameters.
     */
    private static final String DETAIL = UrlContact.WEB_URL_STRING + "/Product/CrowdfundingDetail/6";

    private static CrowdFundingActivity open(String url) {
        Intent intent = new Intent().putExtra("payurl", url).putExtra("title", "众筹");
        return start(CrowdFundingActivity.class, intent);
    }

    private static ShadowWebView web(CrowdFundingActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /** J92: a detail page needs the login and then carries the user; other links load inside. */
    @Test
    public void detailPageNeedsLoginAndCarriesTheUser() {
        CrowdFundingActivity loggedOut = open(DETAIL);
        assertEquals(LoginActivity.class.getName(), nextClass(loggedOut));
        // Logged out, the login screen starts instead and nothing loads, so the shadow's last URL
        // stays null.
        assertNull(web(loggedOut).getLastLoadedUrl());
        loginAs("13800000001");
        CrowdFundingActivity activity = open(DETAIL);
        // The loginKey is the phone number given to loginAs; the deviceId value is not fixed here,
        // so only the text up to it is compared.
        assertTrue(web(activity).getLastLoadedUrl().startsWith(DETAIL + "?loginKey=13800000001&deviceId="));
        String list = UrlContact.WEB_URL_STRING + "/Act/Crowdfunding";
        // Calling the client directly stands for a link tap; the next assertion shows the link was
        // loaded into the same web view.
        web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.mWebView, list);
        assertEquals(list, web(activity).getLastLoadedUrl());
        web(activity).getWebViewClient().onPageStarted(activity.mWebView, list, null);
        // Starting another page leaves the title that came in the intent.
        assertEquals("众筹", activity.mTvTitle.getText().toString());
    }

    /** J93: a WeChat pay link, with no WeChat app on the device, asks to install it. */
    @Test
    public void weChatPayWithoutWeChatAsksToInstallIt() {
        CrowdFundingActivity activity = open(UrlContact.WEB_URL_STRING + "/Pay/Payment?i=12");
        web(activity).getWebViewClient().shouldOverrideUrlLoading(activity.mWebView, UrlContact.WEB_URL_STRING + "/Pay/Payment?i=12&Wpay");
        assertEquals("请安装微信", dialogText(android.R.id.message));
    }

    /** J94: the order or cart page goes to my orders, as does leaving a payment page. */
    @Test
    public void orderLinksAndLeavingPaymentGoToMyOrders() {
        CrowdFundingActivity activity = open(UrlContact.WEB_URL_STRING + "/Act/Crowdfunding");
        web(activity).getWebViewClient().onPageStarted(activity.mWebView, UrlContact.WEB_URL_STRING + "/UserCenter/MyOrder", null);
        Intent intent = next(activity);
        assertEquals(MyOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The order list is opened with state 0, and the crowdfunding screen finishes as well.
        assertEquals(0, intent.getIntExtra("state", -1));
        assertTrue(activity.isFinishing());
        CrowdFundingActivity paying = open(UrlContact.WEB_URL_STRING + "/Pay/Payment?i=12");
        click(paying, R.id.layout_back);
        assertEquals(MyOrderActivity.class.getName(), nextClass(paying));
    }

    /** J95: a login reloads the page; a failed one leaves it. */
    @Test
    public void loginResultReloadsOrLeaves() {
        CrowdFundingActivity activity = open(DETAIL);
        // The login comes before the event, so the reload posted next can add the key.
        loginAs("13800000001");
        EventBus.getDefault().post("loginSuccess");
        assertTrue(web(activity).getLastLoadedUrl().startsWith(DETAIL + "?loginKey=13800000001"));
        EventBus.getDefault().post("loginErr");
        assertTrue(activity.isFinishing());
    }
}
