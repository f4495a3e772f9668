package com.example.nyapp.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.nyapp.R;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.classes.Cart;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.ShoppingCartSection;
import com.example.nyapp.util.AddCartUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShoppingCartFragmentTest extends MainTest {
    private MainActivity activity;
    private View cart;

    /** Opens the Cart tab and waits until it lists that many rows (products and the 失效产品 header). */
    private void openCart(int rows) {
        activity = start(MainActivity.class, null);
        click(activity, R.id.rl_ShoppingCartFragment);
        cart = tab(activity, ShoppingCartFragment.class).getView();
        waitFor(() -> rows().size() == rows);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData()) {
            ShoppingCartSection row = (ShoppingCartSection) o;
            rows.add(row.isHeader ? row.header : row.t.getPro_Name() + "×" + row.t.getCount());
        }
        return rows;
    }

    private RecyclerView list() {
        return cart.findViewById(R.id.swipe_target);
    }

    /** Clicks a view of the row, then waits for the cart's next reply. */
    private void clickRow(int position, int id, List<String> then) {
        row(list(), position).findViewById(id).performClick();
        waitFor(() -> rows().equals(then));
    }

    /** Clicks a view of the cart (ButterKnife lets one click through per looper turn). */
    private void click(int id) {
        cart.findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private static Cart stored(long id) {
        for (Cart cart : AddCartUtils.getNativeCartData()) {
            if (cart.getId() == id) return cart;
        }
        return null;
    }

    /** J23, rule: the local cart priced by the server; an invalid (off-sale) product kept apart and out of the total. */
    @Test
    public void cartListsValidThenInvalidProductsWithTheTotal() {
        AddCartUtils.addCart(12, 1, true, "");
        AddCartUtils.addCart(1, 10, true, "");
        openCart(3);
        assertEquals(List.of("农丰×10", "失效产品", "根壮×1"), rows());
        assertEquals("1520.00", text(R.id.tv_total_prices));   // 10 × 160.00 less the 10-box tier's saving
        assertEquals("(1)", text(R.id.tv_selectedNum));
        assertTrue(((TextView) row(list(), 2).findViewById(R.id.tv_spec)).getText().toString().endsWith("已失效"));
    }

    /** J24: unchecking a product stores it and takes it out of the total. */
    @Test
    public void uncheckingTakesAProductOutOfTheTotal() {
        AddCartUtils.addCart(1, 1, true, "");
        AddCartUtils.addCart(4, 1, true, "");
        openCart(2);
        assertEquals("310.00", text(R.id.tv_total_prices));
        row(list(), 1).findViewById(R.id.cb_Check).performClick();
        waitFor(() -> text(R.id.tv_total_prices).equals("160.00"));
        assertFalse(stored(4).getIs_Submit());
        assertFalse(((android.widget.CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
    }

    /** J25: select all checks every product in the local cart. */
    @Test
    public void selectAllChecksEveryProduct() {
        AddCartUtils.addCart(1, 1, false, "");
        AddCartUtils.addCart(4, 1, false, "");
        openCart(2);
        click(R.id.cb_all);
        waitFor(() -> text(R.id.tv_total_prices).equals("310.00"));
        assertEquals(2, AddCartUtils.getClickShoppingNum());
    }

    /** J26: plus, minus and the quantity dialog store the new count. */
    @Test
    public void quantityChangesAreStored() {
        AddCartUtils.addCart(1, 2, true, "");
        openCart(1);
        clickRow(0, R.id.tv_add_car, List.of("农丰×3"));
        clickRow(0, R.id.tv_minus_car, List.of("农丰×2"));
        row(list(), 0).findViewById(R.id.tv_shoppingCart_num).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_numAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_numAdd).performClick();
        assertEquals("4", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> rows().equals(List.of("农丰×4")));
        assertEquals(4, stored(1).getCount());
    }

    /** Rule: counts stay between 1 and 9999 (minus stops at 1, plus at 9999 with a toast). */
    @Test
    public void quantityStaysBetween1And9999() {
        AddCartUtils.addCart(1, 1, true, "");
        AddCartUtils.addCart(4, 9999, true, "");
        openCart(2);
        row(list(), 0).findViewById(R.id.tv_minus_car).performClick();
        row(list(), 1).findViewById(R.id.tv_add_car).performClick();
        assertEquals("超过商品数量限制。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(1).getCount());
        assertEquals(9999, stored(4).getCount());
    }

    /** J27: edit mode swaps settling for deleting; the checked products go after the confirmation. */
    @Test
    public void editModeDeletesTheCheckedProducts() {
        AddCartUtils.addCart(1, 1, true, "");
        AddCartUtils.addCart(4, 1, false, "");
        openCart(2);
        click(R.id.tv_edit);
        assertEquals("完成", text(R.id.tv_edit));
        assertEquals(View.GONE, cart.findViewById(R.id.rl_settlement).getVisibility());
        click(R.id.tv_delete);
        assertEquals("确认要删除这1个商品吗？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> rows().equals(List.of("虫克×1")));
        assertNull(stored(1));
    }

    /** J28: the footer clears the invalid products from the local cart. */
    @Test
    public void footerClearsInvalidProducts() {
        AddCartUtils.addCart(1, 1, true, "");
        AddCartUtils.addCart(12, 1, true, "");
        openCart(3);
        row(list(), 3).findViewById(R.id.tv_clearCart).performClick();
        waitFor(() -> rows().equals(List.of("农丰×1")));
        assertNull(stored(12));
    }

    /** J29: a product's picture opens its detail. */
    @Test
    public void productPictureOpensItsDetail() {
        AddCartUtils.addCart(4, 1, true, "");
        openCart(1);
        row(list(), 0).findViewById(R.id.iv_shoppingCart).performClick();
        Intent intent = next(activity);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("id", 0));
    }

    /** J30: settling re-prices the cart and opens the order with the checked products and the totals. */
    @Test
    public void settlingOpensTheOrder() {
        loginAs("13800000001");
        AddCartUtils.addCart(1, 10, true, "");
        AddCartUtils.addCart(4, 1, false, "");
        openCart(2);
        click(R.id.ll_To_Settlement);
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = next(activity);
        assertEquals(OrderSubmitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1600.0, intent.getDoubleExtra("totalPrice", 0), 0);
        assertEquals(80.0, intent.getDoubleExtra("EarnPrice", 0), 0);
        assertEquals(1, EventBus.getDefault().getStickyEvent(ArrayList.class).size());
    }

    /** Rule: settling asks a logged-out user to log in, and is blocked while a checked product is in a flash sale. */
    @Test
    public void settlingIsBlockedLoggedOutAndForFlashSales() {
        AddCartUtils.addCart(9, 1, true, "");
        openCart(1);
        click(R.id.ll_To_Settlement);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        loginAs("13800000001");
        click(R.id.ll_To_Settlement);
        waitFor(() -> "秒杀活动已经开始，秒杀商品请前往活动页购买。".equals(dialogText()));
        assertNull(next(activity));
    }

    /** J31: the empty cart's "go shopping" goes back to the Home tab. */
    @Test
    public void emptyCartGoesShopping() {
        openCart(0);
        row(list(), 0).findViewById(R.id.tv_toShopping).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(tab(activity, HomePageFragment.class).isVisible());
        assertFalse(tab(activity, ShoppingCartFragment.class).isVisible());
    }

    /** J32: a product added elsewhere shows at once ("ShoppingCar" event), and a stock check marks what is out of stock. */
    @Test
    public void cartFollowsAddsAndStockChecks() {
        AddCartUtils.addCart(1, 1, true, "");
        openCart(1);
        AddCartUtils.addCart(4, 1, true, "");
        waitFor(() -> rows().equals(List.of("农丰×1", "虫克×1")));
        EventBus.getDefault().post(new Gson().fromJson("{\"HasStockOut\":true,\"StockOutPro\":[4]}", OrderCheckStockBean.class));
        assertTrue(((TextView) row(list(), 1).findViewById(R.id.tv_spec)).getText().toString().endsWith("缺货"));
    }
}
