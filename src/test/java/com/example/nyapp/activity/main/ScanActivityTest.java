/*
 * Robolectric tests of the scan screen that feed decoded text straight into the barcode view's
 * callback rather than using a camera frame. The first test checks the camera permission prompt
 * and its cancel path, then checks where plain text and a URL each end up. The second test checks
 * that one URL decoded twice starts only one page. Starting screens, waiting, reading dialogs and
 * taking the next started intent come from PromotionTest.
 */
package com.example.nyapp.activity.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.web.WebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ScanActivityTest extends PromotionTest {
    /** The camera's decoder reporting the text: the callback the screen gave the barcode view. */
    private static void decode(ScanActivity activity, String text) throws Exception {
        // The callback lives on the inner BarcodeView that CompoundBarcodeView wraps, so the test
        // unwraps it first.
        BarcodeView view = ((CompoundBarcodeView) activity.findViewById(R.id.zxingBarcodeScanner)).getBarcodeView();
        // The callback field is private in BarcodeView, so reflection is the only way to reach the
        // listener the screen installed; without setAccessible the get call throws
        // IllegalAccessException.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** J194: without the camera the screen asks for it (cancel leaves); a scanned URL opens, other text shows. */
    @Test
    public void scannedLinkOpensOtherTextShows() throws Exception {
        // Camera permission has not been granted yet, so this start shows the permission
        // explanation dialog instead of scanning.
        ScanActivity asking = start(ScanActivity.class, null);
        assertEquals("二维码扫描、向客服发送图片内容，需要获取访问相机相册权限功能", dialogText(android.R.id.message));
        // The negative button is the cancel path, which should finish the screen; the test waits
        // for that rather than checking at once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(asking::isFinishing);
        // The permission is granted before the second start, so the scanner runs and the prompt
        // does not show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity activity = start(ScanActivity.class, null);
        // Text that is not a link is expected to stay on screen as the status text, with nothing
        // started.
        decode(activity, "农药登记证号 PD20080001");
        assertEquals("农药登记证号 PD20080001", ((CompoundBarcodeView) activity.findViewById(R.id.zxingBarcodeScanner)).getStatusView().getText().toString());
        // An https text should start WebViewActivity, with the URL in "payurl" and a fixed title
        // in "title".
        decode(activity, "https://shop.example/p/6");
        Intent intent = next(activity);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://shop.example/p/6", intent.getStringExtra("payurl"));
        assertEquals("结果", intent.getStringExtra("title"));
    }

    /** J194: a link held before the camera opens its page once, not again with every frame. */
    @Test
    public void aLinkHeldInViewOpensOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity activity = start(ScanActivity.class, null);
        // The same URL is decoded twice in a row, as when a held code stays in view for another
        // frame.
        decode(activity, "https://shop.example/p/6");
        decode(activity, "https://shop.example/p/6");
        assertEquals(WebViewActivity.class.getName(), next(activity).getComponent().getClassName());
        // A null second intent shows the repeat decode started nothing.
        assertNull(next(activity));
    }
}
