package com.example.nyapp.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.product.CrowdFundingActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.activity.product.ProductListActivity;
import com.example.nyapp.activity.product.SearchActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.activity.web.WebViewActivity;
import com.example.nyapp.adapter.HomeProductPicHotAdapter;
import com.example.nyapp.classes.HomeProductBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageFragmentTest extends MainTest {
    private static void assertStarted(MainActivity activity, Class<?> page, String extra, Object value) {
        Intent intent = next(activity);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(extra));
    }

    private static View row(MainActivity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /** J8: logging in (LoginActivity posts "loginSuccess", MainActivity "Workstation") reloads Home with the user's workstation. */
    @Test
    public void loginReloadsHomeWithTheWorkstation() {
        MainActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_home_workstation).getVisibility());
        loginAs("13800000001");
        EventBus.getDefault().post("loginSuccess");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> activity.findViewById(R.id.fl_home_workstation).getVisibility() == View.VISIBLE);
        assertEquals("中牟县城关镇工作站 王站长 13900000001", ((TextView) activity.findViewById(R.id.tv_workstationName)).getText().toString());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rcy_workstation)).getAdapter().getItemCount());
    }

    /** J9: the carousel moves on every 5 s; its pages open a product, a list, a web page and a crowdfunding page. */
    @Test
    public void carouselTurnsAndItsPagesOpenTheirTargets() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.vp_HomePage);
        assertEquals(400, pager.getCurrentItem());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(401, pager.getCurrentItem());
        Object[][] targets = {{ProductDetailActivity.class, "id", 1}, {ProductListActivity.class, "type", "杀虫剂"},
                {WebViewActivity.class, "title", "春耕备耕指南"}, {CrowdFundingActivity.class, "title", "小麦良种众筹"}};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(400 + i, false);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) pager.getChildAt(c).findViewById(R.id.iv_image).performClick();
            }
            assertStarted(activity, (Class<?>) targets[i][0], (String) targets[i][1], targets[i][2]);
        }
    }

    /** J10: the banner, a section's header, text chip and picture cell open their targets; 热销推荐's 更多 lists the recommended. */
    @Test
    public void bannerAndSectionCellsOpenTheirTargets() {
        server.table("products").get(2).getAsJsonObject().addProperty("Sales", 2000);
        MainActivity activity = open();
        click(activity, R.id.iv_Banner);
        Intent web = next(activity);
        assertTrue(web.getStringExtra("payurl").endsWith("/Article/3"));
        View section = row(activity, R.id.rcy_home_product, 0);
        section.findViewById(R.id.iv_type).performClick();
        assertStarted(activity, ProductListActivity.class, "type", "除草剂");
        ((RecyclerView) section.findViewById(R.id.rcy_home_product_text)).getChildAt(0).performClick();
        assertStarted(activity, ProductListActivity.class, "type", "草甘膦");
        ((RecyclerView) section.findViewById(R.id.rcy_home_product_pic)).getChildAt(1).performClick();
        assertStarted(activity, ProductDetailActivity.class, "id", 3);
        row(activity, R.id.rcy_home_product_hot, 0).findViewById(R.id.iv_type_hot).performClick();
        HomeProductPicHotAdapter hot = (HomeProductPicHotAdapter) ((RecyclerView) start(ProductListActivity.class, next(activity)).findViewById(R.id.swipe_target)).getAdapter();
        waitFor(() -> !hot.getData().isEmpty());
        assertEquals(List.of(3, 11, 2, 10), hot.getData().stream().map(HomeProductBean::getId).collect(Collectors.toList()));
    }

    /** J10: a refresh answered with no home data leaves the banner and the nav cells as they were, and they still open. */
    @Test
    public void aRefreshWithNoHomeDataKeepsTheBannerAndNavWorking() {
        MainActivity activity = open();
        server.override("/Home/AdResource", "{\"Result\":true,\"Data\":null}");
        EventBus.getDefault().post("Workstation");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        click(activity, R.id.iv_Banner);
        assertTrue(next(activity).getStringExtra("payurl").endsWith("/Article/3"));
        tap(activity.findViewById(R.id.rcy_Navigate), 0);
        assertNotNull(next(activity));
    }

    /** J11: the search bar opens the search. */
    @Test
    public void searchBarOpensSearch() {
        MainActivity activity = open();
        click(activity, R.id.ll_homeSearch);
        assertEquals(SearchActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** J12: recommended (best sellers first): a card opens its product. */
    @Test
    public void recommendedProductOpensItsDetail() {
        MainActivity activity = open();
        View hot = row(activity, R.id.rcy_home_product_hot, 0);
        ((RecyclerView) hot.findViewById(R.id.rcy_home_product_pic_hot)).getChildAt(3).performClick();
        assertStarted(activity, ProductDetailActivity.class, "id", 4);
    }

    /** J13: a big package opens its product (Pro_id) with its marketing type; the list shows them, no empty fixed tiles. */
    @Test
    public void bigPackageOpensItsDetail() {
        MainActivity activity = open();
        assertTrue(activity.findViewById(R.id.recyclerView_big).isShown());
        assertFalse(activity.findViewById(R.id.rl_home_big1).isShown() || activity.findViewById(R.id.rl_home_big3).isShown());
        row(activity, R.id.recyclerView_big, 2).performClick();
        assertStarted(activity, ProductDetailActivity.class, "id", 10);
    }

    /** J14: a product of the user's workstation opens its detail. */
    @Test
    public void workstationProductOpensItsDetail() {
        loginAs("13800000001");
        MainActivity activity = open();
        waitFor(() -> activity.findViewById(R.id.fl_home_workstation).getVisibility() == View.VISIBLE);
        tap(activity.findViewById(R.id.rcy_workstation), 1);
        assertStarted(activity, ProductDetailActivity.class, "id", 4);
    }

    /** J15: the coupon float asks a logged-out user to log in, and opens the blind box (lottery type 3) after. */
    @Test
    public void couponFloatOpensTheBlindBoxWhenLoggedIn() {
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_coupon).getVisibility());
        click(activity, R.id.iv_coupon);
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        loginAs("13800000001");
        click(activity, R.id.iv_coupon);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BlindBoxActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** J16: closing the floating ad hides it, and the server keeps it closed for this viewer. */
    @Test
    public void closedFloatingAdStaysClosed() {
        loginAs("13800000001");
        MainActivity activity = open();
        waitFor(() -> activity.findViewById(R.id.rl_rebateAd).getVisibility() == View.VISIBLE);
        click(activity, R.id.tv_rebateClose);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_rebateAd).getVisibility());
        waitFor(() -> server.table("floatClosed").size() == 1);
        MainActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.rl_rebateAd).getVisibility());
    }

    /** J17: pulling up at the bottom opens the whole catalogue. */
    @Test
    public void pullUpOpensAllProducts() {
        MainActivity activity = open();
        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        shadowOf(getMainLooper()).idle();
        assertStarted(activity, ProductListActivity.class, "type", "");
    }

    /** J18: back-to-top shows after 500 dp of scrolling and scrolls the page up. */
    @Test
    public void backToTopScrollsUp() {
        MainActivity activity = open();
        View page = activity.findViewById(R.id.swipe_target);
        page.scrollTo(0, 600);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back_top).getVisibility());
        click(activity, R.id.iv_back_top);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.computeScroll();   // the smooth scroll's next frame
        assertEquals(0, page.getScrollY());
    }
}
