package com.example.nyapp.activity.product;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.activity.main.DialogAddressSelect;
import com.example.nyapp.activity.main.ShoppingCarActivity;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.util.AddCartUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailActivityTest extends CatalogueTest {
    private ProductDetailActivity activity;

    /** Opens the product as a list row does and waits for its detail. */
    private void open(int id, int isSecKill) {
        activity = start(ProductDetailActivity.class, new Intent().putExtra("id", id).putExtra("name", "").putExtra("isSecKill", isSecKill));
        waitFor(() -> text(R.id.tv_factory_price).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Switches 整件/零售 to the twin product and waits for its unit. */
    private void twin(int id, String unit) {
        click(activity, id);
        waitFor(() -> text(R.id.tv_factoryPriceUtil).equals(unit));
    }

    /** Types the quantity into the dialog the number opens. */
    private void typeCount(String count) {
        click(activity, R.id.tv_detail_num);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(count);
        dialog.findViewById(R.id.tvSubmit).performClick();
    }

    /** J50, J58: pictures, prices, tiers, parameters, description, its ad, the package summary; "more" shows every promotion. */
    @Test
    public void showsProductAndAllPromotions() {
        open(1, 0);
        assertEquals("农丰", text(R.id.tv_product_name));
        assertEquals(View.VISIBLE, shown(R.id.rl_rebateAd));
        assertEquals("￥160.00", text(R.id.tv_factory_price));
        assertEquals("2", text(R.id.tv_vpAllPosition));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rcy_specification)).getAdapter().getItemCount());
        assertEquals("登记证号：PD20080001", text(R.id.tv_RegistrationNumber));
        assertEquals("有货", text(R.id.tv_is_available));
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("灭生性除草剂"));
        waitFor(() -> shown(R.id.ll_discountPackage) == View.VISIBLE);
        assertEquals("共2个套餐￥333.00省￥37.00", text(R.id.tv_discountPackageNum) + text(R.id.tv_discountPackagePrice) + text(R.id.tv_economize));
        RecyclerView promotions = activity.findViewById(R.id.rcy_promotion);
        assertEquals(2, promotions.getAdapter().getItemCount());
        click(activity, R.id.tv_promotion_more);
        assertEquals(3, promotions.getAdapter().getItemCount());
        assertEquals(View.GONE, shown(R.id.tv_promotion_more));
    }

    /** J51: the quantity goes up, never below 1, and can be typed. */
    @Test
    public void quantityNeverBelowOne() {
        open(1, 0);
        click(activity, R.id.tv_minus);
        assertEquals("商品数量最低为1。", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_add);
        click(activity, R.id.tv_add);
        assertEquals("3", text(R.id.tv_detail_num));
        typeCount("0");
        assertEquals("1", text(R.id.tv_detail_num));
    }

    /** J52: wholesale and retail are twin products, each with its own ad or none; one without a twin says so. */
    @Test
    public void switchesWholesaleAndRetail() {
        open(1, 0);
        twin(R.id.tv_retailPro, "/瓶");
        assertEquals("￥4.50", text(R.id.tv_factory_price));
        assertEquals(View.GONE, shown(R.id.rl_rebateAd));
        twin(R.id.tv_fullPro, "/箱");
        assertEquals(View.VISIBLE, shown(R.id.rl_rebateAd));
        open(3, 0);
        click(activity, R.id.tv_retailPro);
        assertEquals("暂无该类商品", ShadowToast.getTextOfLatestToast());
    }

    /** J53: the region chosen in the region dialog is shown and decides the stock (the fertiliser is delivered in 河南 only). */
    @Test
    public void regionDecidesStock() {
        loginAs("13800000001");
        open(10, 0);
        assertEquals("有货", text(R.id.tv_is_available));
        click(activity, R.id.tv_address);
        DialogAddressSelect dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DialogAddressSelect) dialog = (DialogAddressSelect) f;
        List<AddressBean.DataBean> picked = new ArrayList<>();
        for (String name : new String[]{"山东省", "济南市", "历城区", "港沟街道"}) {
            AddressBean.DataBean region = new AddressBean.DataBean();
            region.setName(name);
            region.setId(3111);
            picked.add(region);
        }
        ((DialogAddressSelect.AddressCallBack) ReflectionHelpers.getField(dialog, "mAddressCallBack")).callBack(picked);
        assertEquals("山东省济南市历城区港沟街道", text(R.id.tv_address));
        waitFor(() -> text(R.id.tv_is_available).equals("无货"));
    }

    /** J54: adding to the cart merges with the count already there and updates the cart dots. */
    @Test
    public void addToCartMergesCounts() {
        AddCartUtils.addCart(1, 2, false, "");
        AddCartUtils.addCart(3, 1, true, "");
        open(1, 0);
        click(activity, R.id.tv_add);
        click(activity, R.id.btn_shopingcar);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1×4", "3×1"), cart());
        assertEquals("22", text(R.id.tv_top_dot) + text(R.id.tv_bottom_dot));
    }

    /** J55: buy now asks to log in first, then prices the product through the cart and hands it to checkout; not while its flash sale runs. */
    @Test
    public void buyNowHandsProductToCheckout() {
        open(1, 0);
        click(activity, R.id.btn_goumai);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        loginAs("13800000001");
        click(activity, R.id.tv_add);
        click(activity, R.id.btn_goumai);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = next();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(320.0, next.getDoubleExtra("totalPrice", 0), 0);
        ArrayList<?> list = EventBus.getDefault().removeStickyEvent(ArrayList.class);
        assertEquals(2, ((ShoppingCartBean.DataBean.ProductBean) list.get(0)).getCount());
        open(9, 0);
        click(activity, R.id.btn_goumai);
        waitFor(() -> "秒杀活动已经开始，秒杀商品请前往活动页购买。".equals(ShadowToast.getTextOfLatestToast()));
        server.table("seckillItems").get(0).getAsJsonObject().addProperty("SeckillItem_StartTime", "2099-01-01T00:00:00");
        click(activity, R.id.btn_goumai);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(99.0, next().getDoubleExtra("totalPrice", 0), 0);
    }

    /** J56: a running flash sale shows its price and countdown; buying checks what is left, then goes to checkout as a flash-sale order. */
    @Test
    public void flashSaleBuysWhileStockLasts() {
        loginAs("13800000001");
        open(9, 2);
        assertEquals("秒杀价：￥79.00距结束", text(R.id.tv_factoryPriceTitle) + text(R.id.tv_factory_price) + text(R.id.tv_time_type));
        assertEquals(View.VISIBLE, shown(R.id.ll_product_bottom_sec_kill));
        click(activity, R.id.btn_count_down);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = next();
        assertEquals("ProductDetailActivity", order.getStringExtra("from"));
        assertEquals(79.0, order.getDoubleExtra("totalPrice", 0), 0);
        EventBus.getDefault().removeStickyEvent(ArrayList.class);
        typeCount("11");
        click(activity, R.id.btn_count_down);
        waitFor(() -> soldOutShown());
    }

    private static boolean soldOutShown() {
        ImageView pic = ShadowDialog.getLatestDialog().findViewById(R.id.iv_loading_pic);
        return pic != null && ShadowDialog.getLatestDialog().isShowing() && shadowOf(pic.getDrawable()).getCreatedFromResId() == R.drawable.product_sold_out;
    }

    /** J57, J61: the package summary opens the product's packages; both cart icons open the cart. */
    @Test
    public void opensPackagesAndCart() {
        open(1, 0);
        waitFor(() -> shown(R.id.ll_discountPackage) == View.VISIBLE);
        click(activity, R.id.ll_discountPackage);
        Intent next = next();
        assertEquals(DiscountPackageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        click(activity, R.id.rl_top_shoppingcar);
        assertEquals(ShoppingCarActivity.class.getName(), next().getComponent().getClassName());
        click(activity, R.id.rl_bottom_shoppingcar);
        assertEquals(ShoppingCarActivity.class.getName(), next().getComponent().getClassName());
    }

    /** J59, J60, J62: share ends cancelled (stand-in); service and phone start the dialer; the float ad closes for good. */
    @Test
    public void sharesCallsAndClosesAd() {
        open(1, 0);
        click(activity, R.id.iv_share);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.rl_kefu);
        assertEquals(Intent.ACTION_DIAL, next().getAction());
        click(activity, R.id.tv_call);
        assertEquals("tel", next().getData().getScheme());
        assertEquals(View.VISIBLE, shown(R.id.rl_rebateAd));
        click(activity, R.id.tv_rebateClose);
        twin(R.id.tv_retailPro, "/瓶");
        twin(R.id.tv_fullPro, "/箱");
        assertEquals(View.GONE, shown(R.id.rl_rebateAd));
    }
}
