/*
 * Tests the search result list. Each test opens ProductListActivity with a keyword, waits for the
 * test server's first page, then taps sort headers, filter chips, the search bar or the
 * back-to-top button and checks which product ids the adapter holds afterwards. The reload helper
 * empties the adapter before its click, so waiting for a non-empty list only succeeds once the new
 * reply has arrived. The chip helper finds a filter chip by its label.
 */
package com.example.nyapp.activity.product;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.adapter.HomeProductPicHotAdapter;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.view.MyFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductListActivityTest extends CatalogueTest {
    private ProductListActivity activity;

    /** Opens the list for the keyword as the search does and waits for the first page. */
    private void open(String keyword) {
        // Opens the screen with the same "type" and "from" extras that SearchActivityTest checks
        // SearchActivity sends; an empty keyword is what several tests use to get the unfiltered
        // catalogue.
        activity = start(ProductListActivity.class, new Intent().putExtra("type", keyword).putExtra("from", "search"));
        waitFor(() -> !adapter().getData().isEmpty());
    }

    /**
     * The list's RecyclerView has the id swipe_target, and its adapter holds the loaded
     * HomeProductBean rows.
     */
    private HomeProductPicHotAdapter adapter() {
        return (HomeProductPicHotAdapter) ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter();
    }

    /** Clicks, then waits for the list to be reloaded (it is emptied first so a reload shows). */
    private List<Integer> reload(int id) {
        // Without emptying first, the wait below would pass at once on the old rows, and the ids
        // would be read before the reply replaced them.
        adapter().setNewData(new ArrayList<>());
        click(activity, id);
        waitFor(() -> !adapter().getData().isEmpty());
        List<Integer> ids = new ArrayList<>();
        // Ids are returned in adapter order, so index 0 is the product the sort or filter put on
        // top.
        for (HomeProductBean bean : adapter().getData()) ids.add(bean.getId());
        return ids;
    }

    private void chip(int flow, String text) {
        MyFlowLayout layout = activity.findViewById(flow);
        // texts(layout, 0) gives the chip labels in child order, so a label's index is the child
        // to click; a label that is not there gives -1, getChildAt returns null and the click
        // throws.
        layout.getChildAt(texts(layout, 0).indexOf(text)).performClick();
    }

    /** J44: the keyword's products on sale, refreshed; loading past the last page says so; a product opens its detail. */
    @Test
    public void showsKeywordProductsAndPages() {
        open("除草剂");
        assertEquals(List.of("[农丰]41%草甘膦异丙胺盐水剂", "[农丰]41%草甘膦异丙胺盐水剂", "[田净]4%烟嘧磺隆可分散油悬浮剂"),
                texts(activity.findViewById(R.id.swipe_target), R.id.tv_shopping_name_hot));
        // The three products fit on the first page, so asking for the next page only brings the
        // end-of-list toast.
        activity.onLoadMore();
        waitFor(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter is emptied again so the wait sees the refreshed page, which comes back with
        // the same three rows.
        adapter().setNewData(new ArrayList<>());
        activity.onRefresh();
        waitFor(() -> !adapter().getData().isEmpty());
        assertEquals(3, adapter().getData().size());
        ((RecyclerView) activity.findViewById(R.id.swipe_target)).getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
    }

    /** J45: sales and price order, each reversed by a second tap. */
    @Test
    public void sortsBySalesAndPriceReversingOnSecondTap() {
        open("");
        // The first tap on the sales header puts product 11 first; a second tap on the same header
        // reverses the order and puts product 9 first.
        assertEquals(11, reload(R.id.ll_numSort).get(0).intValue());
        assertEquals(9, reload(R.id.ll_numSort).get(0).intValue());
        List<Integer> byPrice = reload(R.id.ll_priceSort);
        // By price, product 2 comes first and product 7 is at index 10, the last of the 11 rows;
        // tapping the price header again reverses this, so 7 leads.
        assertEquals(List.of(2, 7), List.of(byPrice.get(0), byPrice.get(10)));
        assertEquals(7, reload(R.id.ll_priceSort).get(0).intValue());
    }

    /** J46: chosen filters narrow the list on confirm; reset clears the choice, closing keeps the list. */
    @Test
    public void filtersConfirmResetAndClose() {
        open("");
        click(activity, R.id.ll_filter);
        assertEquals(List.of("0-100", "100-200", "200-300", "300-400"), texts(activity.findViewById(R.id.fl_price), 0));
        chip(R.id.fl_type, "杀虫剂");
        chip(R.id.fl_price, "200-300");
        // 杀虫剂 together with 200-300 leaves only product 5, and confirming also hides the filter
        // panel.
        assertEquals(List.of(5), reload(R.id.btn_confirm));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_filter_pw).getVisibility());
        click(activity, R.id.ll_filter);
        MyFlowLayout types = activity.findViewById(R.id.fl_type);
        // Reopening the panel still shows the earlier choice as selected.
        assertTrue(types.getChildAt(texts(types, 0).indexOf("杀虫剂")).isSelected());
        click(activity, R.id.btn_reset);
        assertTrue(!types.getChildAt(texts(types, 0).indexOf("杀虫剂")).isSelected());
        // Reset only cleared the chips, and the exit button closes the panel without a new
        // request, so the single filtered row stays.
        click(activity, R.id.tv_exitFilter);
        assertEquals(1, adapter().getData().size());
        click(activity, R.id.ll_filter);
        click(activity, R.id.btn_reset);
        // Reset comes first so that 零售 is the only filter applied, which leaves product 2.
        chip(R.id.fl_SalesType, "零售");
        assertEquals(List.of(2), reload(R.id.btn_confirm));
        click(activity, R.id.ll_filter);
        click(activity, R.id.btn_reset);
        // With every chip cleared, confirming brings all 11 products back.
        assertEquals(11, reload(R.id.btn_confirm).size());
    }

    /** J47: a new term from the bar (button or keyboard) gives its own list. */
    @Test
    public void searchesAgainFromTheBar() {
        open("除草剂");
        ((EditText) activity.findViewById(R.id.et_searchWord)).setText("肥");
        // A button search for 肥 gives products 10 and 11, in that order.
        assertEquals(List.of(10, 11), reload(R.id.tv_search));
        ((TextView) activity.findViewById(R.id.et_searchWord)).setText("吡虫啉");
        adapter().setNewData(new ArrayList<>());
        ((TextView) activity.findViewById(R.id.et_searchWord)).onEditorAction(3);
        waitFor(() -> !adapter().getData().isEmpty());
        assertEquals(5, adapter().getItem(0).getId());
    }

    /** J49: scrolled down, the back-to-top button shows and brings the first products back. */
    @Test
    public void backToTop() {
        open("");
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Scrolling 5000 pixels down, then idling the main looper, lets the scroll handling run
        // and show the button.
        list.scrollBy(0, 5000);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back_top).getVisibility());
        click(activity, R.id.iv_back_top);
        // Three seconds of looper time let the scroll back finish, after which row 0 is the first
        // visible and the button is hidden again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back_top).getVisibility());
    }
}
