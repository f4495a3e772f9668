/*
 * Checks the crop-protection screens. Tapping a crop picture, or either button of a pest row, must
 * start the detail screen with the picture's address in the "URL" extra. The detail screen must
 * then load that address into its image view. openedUrl connects the two halves: it asserts that
 * the detail screen was started, then reads its extra.
 */
package com.example.nyapp.activity.prevention;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PreventionActivityTest extends PromotionTest {
    /**
     * Fails the test if the next started screen is not the detail screen, then returns its URL
     * extra, which is null if the extra is missing.
     */
    private static String openedUrl(android.app.Activity activity) {
        Intent intent = next(activity);
        assertEquals(PreventionInfoActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("URL");
    }

    /** J197: tapping a crop's picture opens its detail picture. */
    @Test
    public void pictureOpensItsDetail() {
        PreventionActivity activity = start(PreventionActivity.class, null);
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        row(list, 1).findViewById(R.id.imageView_pre).performClick();
        assertEquals("https://img.shop.example/AD/Nj/ym2.jpg", openedUrl(activity));
    }

    /** J198: a pest row's left and right buttons open their own detail pictures. */
    @Test
    public void pestButtonsOpenTheirDetails() {
        PestActivity activity = start(PestActivity.class, null);
        ViewGroup list = activity.findViewById(R.id.recyclerView_p);
        row(list, 1).findViewById(R.id.myButton_1).performClick();
        assertEquals("https://img.shop.example/AD/BCH/xmbh.jpg", openedUrl(activity));
        row(list, 1).findViewById(R.id.myButton_2).performClick();
        assertEquals("https://img.shop.example/AD/BCH/xmch.jpg", openedUrl(activity));
    }

    /** J198: the third row's buttons open its own pictures, the disease left and the pest right, as on every row. */
    @Test
    public void thirdPestRowOpensItsOwnPictures() {
        PestActivity activity = start(PestActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recyclerView_p);
        // The third row may not be laid out yet, so the list scrolls to it and the test waits
        // until position 2 has a view holder; without the wait the holder could be null.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        third.findViewById(R.id.myButton_1).performClick();
        assertEquals("https://img.shop.example/AD/BCH/sdbh.jpg", openedUrl(activity));
        third.findViewById(R.id.myButton_2).performClick();
        assertEquals("https://img.shop.example/AD/BCH/sdch.jpg", openedUrl(activity));
    }

    /** J199: the detail screen loads the picture it was given. */
    @Test
    public void detailLoadsTheGivenPicture() throws Exception {
        String url = "https://img.shop.example/AD/Nj/pg2.jpg";
        PreventionInfoActivity activity = start(PreventionInfoActivity.class, new Intent().putExtra("URL", url));
        // The string given in the URL extra must come back unchanged from glideModel, so any
        // change the screen makes to the address fails here.
        assertEquals(url, glideModel((ImageView) activity.findViewById(R.id.imageViewNext)));
    }
}
