/*
 * Checks that the web screen loads the given page under the given title. When opened as type 7,
 * the screen finishes and posts loginSuccess on EventBus once the page navigates to the home URL.
 * The test itself subscribes in order to catch the posted strings.
 */
package com.example.nyapp.activity.web;

import android.content.Intent;
import android.webkit.WebView;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.constants.UrlContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends PromotionTest {
    /**
     * Collects the String events posted while the test is registered.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onPosted(String event) {
        posted.add(event);
    }

    /** J200: the page given is shown under its title; from the login's address page (type 7) leaving tells the login succeeded. */
    @Test
    public void showsThePageAndLeavesOnHome() {
        String url = UrlContact.WEB_URL_STRING + "/User/UpdateAddress?loginKey=13800000001&deviceId=d1";
        WebViewActivity activity = start(WebViewActivity.class, new Intent().putExtra("payurl", url).putExtra("type", 7).putExtra("title", "完善地址信息"));
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        // The screen appends a v parameter to the given URL, so only the prefix is compared.
        assertTrue(web.getLastLoadedUrl().startsWith(url + "&v="));
        assertEquals("完善地址信息", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // Registration spans only the intercepted navigation, so only the event that navigation
        // causes is caught.
        EventBus.getDefault().register(this);
        web.getWebViewClient().shouldOverrideUrlLoading(activity.findViewById(R.id.webView), UrlContact.WEB_URL_STRING + "/Home/Index");
        EventBus.getDefault().unregister(this);
        assertTrue(activity.isFinishing());
        assertEquals(List.of("loginSuccess"), posted);
    }
}
