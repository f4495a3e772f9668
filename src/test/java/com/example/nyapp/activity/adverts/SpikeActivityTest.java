package com.example.nyapp.activity.adverts;

import android.content.Intent;
import android.view.View;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SpikeActivityTest extends PromotionTest {
    private SpikeActivity open() {
        SpikeActivity activity = start(SpikeActivity.class, null);
        row(activity.mListView, 1);
        return activity;
    }

    /** J67: the session's dates head the list and its item shows prices and the sold count, which orders move. */
    @Test
    public void showsTheSessionAndItsItems() throws Exception {
        order(9, 2);
        SpikeActivity activity = open();
        assertEquals("2026-01-01-2099-12-31", text(activity.mListView, R.id.spike_head_text));
        View item = row(activity.mListView, 1);
        assertEquals("绿苗 10ml*300支", text(item, R.id.tv_Name));
        assertEquals("秒杀价：￥79.00  原价：￥99.00", text(item, R.id.tv_price));
        assertEquals("已抢38件/共46件", text(item, R.id.tv_count));
    }

    /** J68: the rules header opens the session's rules. */
    @Test
    public void rulesHeaderShowsTheRules() {
        SpikeActivity activity = open();
        activity.mListView.findViewById(R.id.spike_head_1).performClick();
        assertEquals("每人限抢10箱，秒杀商品不参与其他优惠。", dialogText(R.id.et_name).trim());
    }

    /** J68: with no session on, the rules header opens nothing. */
    @Test
    public void rulesHeaderWithoutASessionOpensNothing() {
        server.table("seckills").get(0).getAsJsonObject().addProperty("Seckill_EndTime", "2026-01-02T00:00:00");
        SpikeActivity activity = start(SpikeActivity.class, null);
        activity.mListView.findViewById(R.id.spike_head_1).performClick();
        assertNull(dialogText(R.id.et_name));
    }

    /** J69: tapping an item fetches its current sold count (an order through the flash sale moved it) into the row. */
    @Test
    public void tappingAnItemUpdatesItsCount() throws Exception {
        SpikeActivity activity = open();
        order(9, 4);
        View item = row(activity.mListView, 1);
        item.performClick();
        waitFor(() -> text(item, R.id.tv_count).equals("已抢40件/共46件"));
    }

    /** J70: buying opens the product as a flash-sale item, or the login when logged out. */
    @Test
    public void buyOpensTheProductOrTheLogin() {
        SpikeActivity activity = open();
        row(activity.mListView, 1).findViewById(R.id.btn_count_down).performClick();
        assertEquals(LoginActivity.class.getName(), nextClass(activity));
        loginAs("13800000001");
        row(activity.mListView, 1).findViewById(R.id.btn_count_down).performClick();
        Intent intent = next(activity);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(9, intent.getIntExtra("id", 0));
        assertEquals(2, intent.getIntExtra("isSecKill", 0));
    }
}
