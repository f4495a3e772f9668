/*
 * Robolectric tests of the order list and the detail and logistics screens it opens, run against
 * the fake server tables that OrderTest provides. Each test opens MyOrderActivity with a "state"
 * extra that picks the starting tab, then reads rows through the RecyclerView. After an action,
 * the tests check both the shown text and the server rows. settle() is called after async work so
 * that replies are drawn before the asserts.
 */
package com.example.nyapp.activity.order;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.adapter.MyOrderAdapter;
import com.example.nyapp.classes.MyOrderBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrderActivityTest extends OrderTest {
    /**
     * The "state" extra selects the tab the list opens on; the tests use 0, 2 and 4.
     */
    private static MyOrderActivity orders(int state) {
        return open(MyOrderActivity.class, new Intent().putExtra("state", state));
    }

    /**
     * The order list's RecyclerView, which is the swipe-to-refresh target.
     */
    private static RecyclerView list(MyOrderActivity activity) {
        return activity.findViewById(R.id.swipe_target);
    }

    /** Taps a view of a row as a finger would (the list's touch listener finds the child). */
    private static void touch(RecyclerView list, View child) {
        int[] at = new int[2], origin = new int[2];
        child.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Coordinates are made relative to the list and nudged 1 px inside the child. For example,
        // a child at window (40, 300) in a list at (0, 100) is touched at (41, 201).
        float x = at[0] - origin[0] + 1, y = at[1] - origin[1] + 1;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static String opened(MyOrderActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Joins the started class name and its extras into one string, so a single assert checks
        // both, as in the pay test.
        return next.getComponent().getClassName() + " " + next.getExtras();
    }

    /** J140: the tab the caller names is shown; switching tabs lists that state's orders, each with what it cost. */
    @Test
    public void tabsListOrdersByState() {
        // Order 3 gets an Assisting_Amount before the screen opens, so the loaded list includes it
        // in that row's paid total.
        row("orders", 3).addProperty("Assisting_Amount", 5.5);
        MyOrderActivity activity = orders(2);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("订单号：NY202605010001", ((TextView) item(list(activity), 0).findViewById(R.id.tv_orderNo)).getText().toString());
        ((TabLayout) activity.findViewById(R.id.tab_order)).getTabAt(0).select();
        settle();
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals("已发货", ((TextView) item(list(activity), 1).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("￥214.50", ((TextView) item(list(activity), 1).findViewById(R.id.tv_allPayMoney)).getText().toString());
    }

    /** J141: refresh reloads the first page; loading more past the end says so. */
    @Test
    public void refreshAndLoadMore() {
        MyOrderActivity activity = orders(0);
        // The server's first order is removed before refreshing. Seeing 3 rows then proves the
        // refresh refetched page one instead of keeping the old list.
        server.table("orders").remove(0);
        activity.onRefresh();
        settle();
        assertEquals(3, list(activity).getAdapter().getItemCount());
        // With fewer orders than a full page, loading more only shows the end toast and adds
        // nothing.
        activity.onLoadMore();
        settle();
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(activity).getAdapter().getItemCount());
    }

    /** J141: loading more after a full first page (100 orders) adds the orders after it, each once, at the end. */
    @Test
    public void loadMoreAddsTheNextOrdersAtTheEnd() {
        // Ids 5 to 105 are 101 copies of order 1. Together with the four seeded orders there are
        // 105, which is more than one page.
        for (int id = 5; id <= 105; id++) {
            JsonObject copy = row("orders", 1).deepCopy();
            copy.addProperty("Id", id);
            server.table("orders").add(copy);
        }
        MyOrderActivity activity = orders(0);
        activity.onLoadMore();
        settle();
        List<MyOrderBean.DataBean.OrdersBean> shown = ((MyOrderAdapter) list(activity).getAdapter()).getData();
        assertEquals(105, shown.size());
        // Rows must run from id 105 at position 0 down to id 1 at position 104. This shows the
        // next page was appended after the first, without repeats or reordering.
        for (int i = 0; i < 105; i++) assertEquals(105 - i, shown.get(i).getOrderGroup().getId());
    }

    /** J142: paying a waiting order opens its payment; one waiting for its freight is held back. */
    @Test
    public void payOpensPaymentUnlessFreightChanges() {
        MyOrderActivity activity = orders(2);
        touch(list(activity), item(list(activity), 0).findViewById(R.id.btn_allPay));
        assertEquals(PayActivity.class.getName() + " Bundle[{orderId=1}]", opened(activity));
        // Setting order 1 to State 1 puts it in the freight-waiting case. In the all-orders tab it
        // is row 3, and its pay button must show the contact-service dialog rather than start
        // payment.
        row("orders", 1).addProperty("State", 1);
        activity = orders(0);
        touch(list(activity), item(list(activity), 3).findViewById(R.id.btn_allPay));
        assertEquals("此订单需要更改运费,请联系客服!", dialogText());
    }

    /** J143: cancel (giving back the stock, flash-sale count and 助农币 it took), confirm receipt and delete each ask first, then move the order and reload the list. */
    @Test
    public void orderActionsMoveState() throws Exception {
        MyOrderActivity activity = orders(0);
        // A 30-coin log is added for the user, so the coin total after the cancellation can be
        // checked.
        server.table("coinLogs").add(JsonParser.parseString("{User_Name: '13800000001', Amount: 30}"));
        order(9, 2);
        // Refreshing picks up the order just added on the server.
        activity.onRefresh();
        settle();
        String[] expected = {"订单已取消", "已确认收货", "订单已删除"};
        // These are the row positions for cancel, confirm receipt and delete, in that order. Each
        // action reloads the list, so every position refers to the list as it stands after the
        // previous action.
        int[] rows = {0, 2, 1};
        for (int i = 0; i < 3; i++) {
            item(list(activity), rows[i]).findViewById(R.id.btn_orderAction).performClick();
            // Each action first asks in a dialog; its submit button carries it out.
            inDialog(R.id.tvSubmit);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(6, row("orders", 5).get("State").getAsInt());
        // The flash-sale sold count, the product stock and the coin total are checked in one
        // string to confirm the cancellation handed back what the order took.
        assertEquals("36 30 30.0", row("seckillItems", 1).get("Sold_Count") + " " + row("products", 9).get("Stock") + " " + coins());
        assertEquals(5, row("orders", 3).get("State").getAsInt());
        // The deleted order's server row is gone.
        assertNull(row("orders", 4));
        assertEquals(4, list(activity).getAdapter().getItemCount());
    }

    /** J144: back to top hides its button at the top; J145: back opens the main screen. */
    @Test
    public void backToTopAndBack() {
        MyOrderActivity activity = orders(0);
        // The list is not scrolled, so the button is forced visible; the click should then hide
        // it.
        activity.findViewById(R.id.img_back_top).setVisibility(View.VISIBLE);
        click(activity, R.id.img_back_top);
        assertEquals(View.GONE, activity.findViewById(R.id.img_back_top).getVisibility());
        click(activity, R.id.layout_back);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** J146, J147: a row opens the order's detail, whose product opens the product. */
    @Test
    public void detailShowsOrderAndOpensProduct() {
        MyOrderActivity list = orders(4);
        ((android.view.ViewGroup) item(list(list), 0).findViewById(R.id.ll_content)).getChildAt(0).performClick();
        // Robolectric records the intent without launching the activity, so the detail screen is
        // opened from that intent by hand.
        OrderDetailActivity activity = open(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("订单号：NY202605030003", text(activity, R.id.tv_orderNo));
        assertEquals("已发货", text(activity, R.id.tv_state));
        assertEquals("河南省郑州市中牟县城关镇幸福路1号", text(activity, R.id.tv_receivingAddress));
        assertEquals("220.00元", text(activity, R.id.tv_allPayMoney));
        assertEquals("田丰", text(activity, R.id.tv_Name));
        ((android.view.ViewGroup) activity.findViewById(R.id.ll_content)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("id", 0));
    }

    /** J148: a shipped order's tracking rows, ending with the placement row. */
    @Test
    public void logisticsShowsTracking() {
        MyOrderActivity list = orders(4);
        item(list(list), 0).findViewById(R.id.btn_logistics).performClick();
        // The logistics screen is opened from the recorded intent in the same way.
        LogisticsActivity activity = open(LogisticsActivity.class, shadowOf(list).getNextStartedActivity());
        RecyclerView rows = activity.findViewById(R.id.swipe_target_s);
        // The order has three tracking rows; the last one is the placement row.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("快件已到达郑州中牟营业部", ((TextView) item(rows, 0).findViewById(R.id.logistics_context)).getText().toString());
        assertEquals("下单了", ((TextView) item(rows, 2).findViewById(R.id.logistics_context)).getText().toString());
        // Only the start of the time text is compared, so the time of day is not pinned.
        assertTrue(((TextView) item(rows, 2).findViewById(R.id.logistics_time)).getText().toString().startsWith("2026-05-03"));
    }
}
