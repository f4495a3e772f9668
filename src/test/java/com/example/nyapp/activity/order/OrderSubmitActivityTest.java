package com.example.nyapp.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.example.nyapp.R;
import com.example.nyapp.activity.main.ActivityAddressManger;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.util.AddCartUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSubmitActivityTest extends OrderTest {
    /** J110: the page shows the default consignee, the first usable coupon applied, freight and the invoice line. */
    @Test
    public void showsCheckout() {
        OrderSubmitActivity activity = checkout(4, 1);
        assertEquals("张三", text(activity, R.id.tv_ConsigneeName));
        assertEquals("河南省/郑州市/中牟县/城关镇/幸福路1号", text(activity, R.id.tv_ConsigneeAddress));
        assertEquals("满100.00减10.00", text(activity, R.id.tv_couponDetail));
        assertEquals("-¥10.00", text(activity, R.id.tv_couponMoney));
        assertEquals("140.00", text(activity, R.id.tv_allPayMoney));
        assertEquals("发票信息：不开发票", text(activity, R.id.tv_InvoiceInfo));
        assertEquals("共1件", text(activity, R.id.tv_proNum));
    }

    /** J111, J119: the address list in select mode hands back the tapped address; its province's freight is added. */
    @Test
    public void choosesConsigneeFromAddressList() {
        OrderSubmitActivity activity = checkout(4, 1);
        click(activity, R.id.ll_Consignee);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ActivityAddressManger list = open(ActivityAddressManger.class, started.intent);
        item(list.findViewById(R.id.recyclerviewAddressManager), 1).findViewById(R.id.nAddressItem).performClick();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        settle();
        assertEquals("李强", text(activity, R.id.tv_ConsigneeName));
        assertEquals("¥15.00", text(activity, R.id.tv_LogisticMoney));
        assertEquals("155.00", text(activity, R.id.tv_allPayMoney));
    }

    /** J112: an address without a town is completed in the popup (region levels picked in turn) and saved. */
    @Test
    public void completesIncompleteAddress() {
        OrderSubmitActivity activity = checkout(4, 1);
        activity.onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("json", row("addresses", 3).toString()));
        assertEquals("请完善收货地址！", dialogText());
        inDialog(R.id.tvSubmit);
        for (int level : new int[]{R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_town}) {
            inPopup(level);
            item(ShadowDialog.getLatestDialog().findViewById(R.id.rcy_address), 0).performClick();
        }
        inPopup(R.id.btn_saveNewAddress);
        assertEquals("城关镇", row("addresses", 3).get("Town_Name").getAsString());
        assertEquals(1, row("addresses", 3).get("State").getAsInt());
        assertEquals("河南省/郑州市/中牟县/城关镇/前街3号", text(activity, R.id.tv_ConsigneeAddress));
    }

    /** J112: an address completed with another town and no village keeps no village of the old town. */
    @Test
    public void completedAddressDropsTheOldVillage() {
        row("addresses", 1).addProperty("State", 2);
        OrderSubmitActivity activity = checkout(4, 1);
        inDialog(R.id.tvSubmit);
        int[] levels = {R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_town};
        for (int i = 0; i < levels.length; i++) {
            inPopup(levels[i]);
            item(ShadowDialog.getLatestDialog().findViewById(R.id.rcy_address), i == 3 ? 1 : 0).performClick();
        }
        inPopup(R.id.btn_saveNewAddress);
        assertEquals("官渡镇", row("addresses", 1).get("Town_Name").getAsString());
        assertEquals(0, row("addresses", 1).get("Vallage_Id").getAsInt());
    }

    /** J113: another coupon is checked and changes the amount; tapping the chosen one removes it. */
    @Test
    public void couponsChangeTheAmount() {
        OrderSubmitActivity activity = checkout(4, 4);
        assertEquals("590.00", text(activity, R.id.tv_allPayMoney));
        click(activity, R.id.ll_checkCoupon);
        popupItem(R.id.rcy_payCoupon, 1);
        assertEquals("满500.00减50.00", text(activity, R.id.tv_couponDetail));
        assertEquals("550.00", text(activity, R.id.tv_allPayMoney));
        click(activity, R.id.ll_checkCoupon);
        popupItem(R.id.rcy_payCoupon, 1);
        assertEquals("去选择", text(activity, R.id.tv_couponDetail));
        assertEquals("600.00", text(activity, R.id.tv_allPayMoney));
    }

    /** J113: a coupon the server's check refuses is dropped: the amount shows none and the order is made without it. */
    @Test
    public void refusedCouponIsDropped() {
        OrderSubmitActivity activity = checkout(4, 4);
        server.override("/Order/CheckCouponItem", "{\"Result\":false,\"Message\":\"优惠券不可用\",\"Data\":null}");
        click(activity, R.id.ll_checkCoupon);
        popupItem(R.id.rcy_payCoupon, 1);
        assertEquals("去选择", text(activity, R.id.tv_couponDetail));
        assertEquals("600.00", text(activity, R.id.tv_allPayMoney));
        click(activity, R.id.btn_submitOrder);
        assertEquals(0.0, row("orders", 5).get("Coupon_Price").getAsDouble(), 0);
    }

    /** Picks the user's address of that id as the address list hands it back, and waits for the checks. */
    private static void address(OrderSubmitActivity activity, int id) {
        activity.onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("json", row("addresses", id).toString()));
        settle();
    }

    /** J114: a product the address's region gets none of is marked, submit is off; the dialog offers another address (one it reaches clears it) or the cart. */
    @Test
    public void outOfStockOffersAnotherAddressOrTheCart() {
        OrderSubmitActivity activity = checkout(10, 1);
        address(activity, 2);
        assertEquals("您的收货地址暂无金沃的库存", dialogText());
        assertEquals("×1 缺货", text(activity, R.id.tv_count));
        assertFalse(activity.findViewById(R.id.btn_submitOrder).isEnabled());
        android.app.Dialog stock = dialog();
        inDialog(R.id.tvSubmit);
        assertFalse(stock.isShowing());
        address(activity, 1);
        assertEquals("×1", text(activity, R.id.tv_count));
        assertTrue(activity.findViewById(R.id.btn_submitOrder).isEnabled());
        address(activity, 2);
        inDialog(R.id.tvCancel);
        assertTrue(activity.isFinishing());
    }

    /** J115: the order is made with its coupon and 助农币, takes its stock, its products leave the local cart, payment opens. */
    @Test
    public void submitMakesOrderAndEmptiesCart() {
        AddCartUtils.addCart(4, 1, true, "");
        AddCartUtils.addCart(1, 2, true, "");
        OrderSubmitActivity activity = checkout(4, 1);
        server.table("coinLogs").add(com.google.gson.JsonParser.parseString("{User_Name: '13800000001', Amount: 30}"));
        address(activity, 1);
        assertEquals("110.00", text(activity, R.id.tv_allPayMoney));
        click(activity, R.id.btn_submitOrder);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("orderId"));
        assertEquals(110.0, row("orders", 5).get("ToPay_Price").getAsDouble(), 0);
        assertEquals(0.0, coins(), 0);
        assertEquals(79, row("products", 4).get("Stock").getAsInt());
        assertEquals("[1]", AddCartUtils.getNativeCartData().stream().map(Cart::getId).collect(Collectors.toList()).toString());
    }

    /** J115: a special-price order asks first; a compound-fertiliser order waits for freight and opens the order list. */
    @Test
    public void specialOfferAsksAndCompoundFertiliserGoesToOrders() {
        OrderSubmitActivity activity = checkout(new Intent().putExtra("SpecialOffer", "特价商品不参与其他优惠，是否继续？"), 5, 1, 10, 1);
        assertEquals("暂无", text(activity, R.id.tv_couponDetail));
        click(activity, R.id.btn_submitOrder);
        inDialog(R.id.tvCancel);
        assertNull(row("orders", 5));
        click(activity, R.id.btn_submitOrder);
        inDialog(R.id.tvSubmit);
        assertTrue(dialogText().contains("单独核算运费"));
        inDialog(R.id.tvSubmit);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("state", -1));
        assertEquals(1, row("orders", 5).get("State").getAsInt());
    }

    /** J116: a product row opens its detail. */
    @Test
    public void productRowOpensDetail() {
        OrderSubmitActivity activity = checkout(4, 1);
        item(activity.findViewById(R.id.rcy_submitOrderList), 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("id", 0));
    }

    /** J117: Back closes the address popup first, then the page. */
    @Test
    public void backClosesPopupThenPage() {
        OrderSubmitActivity activity = checkout(4, 1);
        activity.onActivityResult(12, Activity.RESULT_OK, new Intent().putExtra("json", row("addresses", 3).toString()));
        inDialog(R.id.tvSubmit);
        assertTrue(popup().isShowing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(popup().isShowing() || activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }
}
