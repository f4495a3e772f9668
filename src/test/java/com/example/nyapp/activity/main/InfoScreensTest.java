package com.example.nyapp.activity.main;

import android.widget.ImageView;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InfoScreensTest extends PromotionTest {
    /** J195: the live page shows its layout and its back button leaves. */
    @Test
    public void livePageBackLeaves() {
        LiveActivity activity = start(LiveActivity.class, null);
        click(activity, R.id.layout_back);
        assertTrue(activity.isFinishing());
    }

    /** J196: the two licence images are loaded from their fixed addresses. */
    @Test
    public void licencePageLoadsBothImages() throws Exception {
        LicenseViewActivity activity = start(LicenseViewActivity.class, null);
        assertEquals("https://img.shop.example/AD/xkz.jpg", glideModel((ImageView) activity.findViewById(R.id.license_image)));
        assertEquals("https://img.shop.example/AD/yl.jpg", glideModel((ImageView) activity.findViewById(R.id.business_image)));
    }
}
