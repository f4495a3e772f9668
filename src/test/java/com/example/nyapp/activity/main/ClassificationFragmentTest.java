/*
 * Robolectric tests of the category tab. Each test starts MainActivity, switches to the category
 * tab, and reads the tab's two lists: parent categories and their children. Clicking a row should
 * start ProductListActivity with the category name as the "type" extra. If the server's category
 * table is empty, a toast should show the server's message instead.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ClassificationFragmentTest extends MainTest {
    /** J19: the category tree; a sub-category (or a category without any) opens its product list. */
    @Test
    public void categoriesOpenTheirProductLists() {
        MainActivity activity = start(MainActivity.class, null);
        click(activity, R.id.rl_ClassificationFragment);
        View tab = tab(activity, ClassificationFragment.class).getView();
        RecyclerView parents = tab.findViewById(R.id.rcy_classification), children = tab.findViewById(R.id.rcy_classification_child);
        // The parent list fills asynchronously, so the test polls until all three categories are
        // present before reading any row.
        waitFor(() -> parents.getAdapter().getItemCount() == 3);
        assertEquals("农药", ((TextView) row(parents, 0).findViewById(R.id.tv_content)).getText().toString());
        // No parent is clicked yet, so these four children belong to the category the tab selects
        // when it loads.
        assertEquals(4, children.getAdapter().getItemCount());
        row(children, 1).performClick();
        Intent intent = next(activity);
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("杀虫剂", intent.getStringExtra("type"));
        // Clicking the third parent replaces the child list; its first child then carries the type
        // checked below.
        row(parents, 2).performClick();
        row(children, 0).performClick();
        assertEquals("种子", next(activity).getStringExtra("type"));
    }

    /** Rule: an empty category list shows the server's message. */
    @Test
    public void emptyCategoriesShowTheServersMessage() {
        // The table is cleared before the activity starts, so the very first category request
        // already gets an empty answer.
        server.table("categories").asList().clear();
        MainActivity activity = start(MainActivity.class, null);
        click(activity, R.id.rl_ClassificationFragment);
        waitFor(() -> "暂无商品分类".equals(ShadowToast.getTextOfLatestToast()));
    }
}
