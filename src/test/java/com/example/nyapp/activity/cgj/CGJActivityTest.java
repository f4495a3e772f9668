package com.example.nyapp.activity.cgj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.SearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CGJActivityTest extends PromotionTest {
    private CGJActivity open() {
        CGJActivity activity = start(CGJActivity.class, null);
        waitFor(() -> activity.mTvCgjCountdownTitle1.getText().length() > 0);
        row(activity.mRcyCgjSpecial, 1);
        return activity;
    }

    /** A reload's answer with the festival but no product lists. */
    private static final String NO_LISTS = "{\"Result\":true,\"Data\":{}}";

    /** The screen once its lists are shown and it has come back and reloaded, the reload bringing no lists. */
    private static <T extends Activity> T reloadedWithoutLists(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        settle();
        server.override("/Act/CGJ", NO_LISTS);
        screen.pause().resume();
        settle();
        return screen.get();
    }

    private static void assertOpens(Intent intent, int id, int isSecKill) {
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("id", 0));
        assertEquals(isSecKill, intent.getIntExtra("isSecKill", -1));
    }

    /** J77: the store's pictures, the grids' four hot and the special products, the countdown slots their sessions; a pull reloads. */
    @Test
    public void showsGridsAndCountdownsAndReloadsOnPull() throws Exception {
        server.table("festivalPhotos").get(3).getAsJsonObject().addProperty("Pic_Url", "img/spring.png");
        CGJActivity activity = open();
        assertEquals("img/spring.png", glideModel(activity.mIvCgj3));
        assertEquals(4, activity.mRcyCgjHotSale.getAdapter().getItemCount());
        assertEquals("[农丰]200ml*40瓶", text(row(activity.mRcyCgjHotSale, 0), R.id.tv_Name));
        assertEquals("[蚜净]10g*200袋", text(row(activity.mRcyCgjSpecial, 0), R.id.tv_Name));
        assertEquals("10:00场", activity.mTvCgjCountdownTitle1.getText().toString());
        assertEquals("[农丰]", activity.mTvCgjCountdownProName2.getText().toString());
        assertEquals("3.90元/瓶", activity.mTvCgjCountdownProPrice2.getText().toString());
        assertTrue(activity.mLlCgjCountdown2.isEnabled());
        assertFalse(activity.mLlCgjCountdown3.isEnabled());
        assertFalse(activity.mLlCgjCountdown4.isEnabled());
        assertEquals(View.INVISIBLE, activity.mRlCgjCountdown5.getVisibility());
        server.table("festivalProducts").add(JsonParser.parseString("{\"Pro_Id\": 11, \"Section\": \"First\"}"));
        activity.mSwipeToLoadLayout.setRefreshing(true);
        waitFor(() -> activity.mRcyCgjSpecial.getAdapter().getItemCount() == 3);
    }

    /** J77: with no festival the retry view shows; its button reloads the page once there is one. */
    @Test
    public void retryReloadsThePage() {
        JsonArray rows = server.table("festivalProducts").deepCopy();
        server.table("festivalProducts").asList().clear();
        CGJActivity activity = start(CGJActivity.class, null);
        waitFor(() -> "采购节暂未开始".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.mLlRefresh.getVisibility());
        server.table("festivalProducts").addAll(rows);
        click(activity, R.id.iv_refresh);
        waitFor(() -> activity.mSwipeToLoadLayout.getVisibility() == View.VISIBLE);
    }

    /** J78, J79, J80, J81: the banners open the hot sale, the specials and the blind box; the search bar the search. */
    @Test
    public void bannersAndSearchOpenTheirScreens() {
        CGJActivity activity = open();
        int[] ids = {R.id.iv_cgj3, R.id.iv_cgj4, R.id.iv_cgj5, R.id.ll_homeSearch};
        Class<?>[] screens = {HotSaleActivity.class, SpecialActivity.class, BlindBoxActivity.class, SearchActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            assertEquals(screens[i].getName(), nextClass(activity));
        }
    }

    /** J82: a countdown slot opens its product with its marketing type. */
    @Test
    public void countdownSlotOpensItsProduct() {
        CGJActivity activity = open();
        click(activity, R.id.rl_cgj_Countdown1);
        assertOpens(next(activity), 9, 2);
    }

    /** J83: a hot-sale or special product opens it. */
    @Test
    public void gridProductsOpen() {
        CGJActivity activity = open();
        row(activity.mRcyCgjHotSale, 1).performClick();
        assertOpens(next(activity), 3, 0);
        row(activity.mRcyCgjSpecial, 0).performClick();
        assertOpens(next(activity), 5, 6);
    }

    /** J84, J85: the hot-sale screen lists every hot product and opens one. */
    @Test
    public void hotSaleListsAllAndOpensOne() {
        HotSaleActivity activity = start(HotSaleActivity.class, null);
        row(activity.mRcyCgjHotSale, 1).performClick();
        assertEquals(5, activity.mRcyCgjHotSale.getAdapter().getItemCount());
        assertOpens(next(activity), 3, 0);
    }

    /** J86, J87: the specials screen lists the special products and opens one. */
    @Test
    public void specialsListAllAndOpenOne() {
        SpecialActivity activity = start(SpecialActivity.class, null);
        row(activity.mRcyCgjSpecial, 1).performClick();
        assertEquals("[金沃]50kg", text(row(activity.mRcyCgjSpecial, 1), R.id.tv_Name));
        assertOpens(next(activity), 10, 0);
    }

    /** J83: after a pull whose answer has no lists, the products still shown open their own pages. */
    @Test
    public void gridProductsOpenAfterAReloadWithoutLists() {
        CGJActivity activity = open();
        server.override("/Act/CGJ", NO_LISTS);
        activity.mSwipeToLoadLayout.setRefreshing(true);
        settle();
        row(activity.mRcyCgjHotSale, 1).performClick();
        assertOpens(next(activity), 3, 0);
        row(activity.mRcyCgjSpecial, 0).performClick();
        assertOpens(next(activity), 5, 6);
    }

    /** J85: the hot-sale products still shown after a reload without a list open their own pages. */
    @Test
    public void hotSaleOpensAfterAReloadWithoutAList() {
        HotSaleActivity activity = reloadedWithoutLists(HotSaleActivity.class);
        row(activity.mRcyCgjHotSale, 1).performClick();
        assertOpens(next(activity), 3, 0);
    }

    /** J87: the special products still shown after a reload without a list open their own pages. */
    @Test
    public void specialsOpenAfterAReloadWithoutAList() {
        SpecialActivity activity = reloadedWithoutLists(SpecialActivity.class);
        row(activity.mRcyCgjSpecial, 1).performClick();
        assertOpens(next(activity), 10, 0);
    }
}
