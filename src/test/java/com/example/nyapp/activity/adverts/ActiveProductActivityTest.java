/*
 * Starts the activity-product list with list type "2" and checks that the server's reply fills
 * exactly two rows, by name. It then taps the second row and checks that the product detail screen
 * is started with that product's id and an isSecKill extra of 2.
 */
package com.example.nyapp.activity.adverts;

import android.content.Intent;
import android.view.ViewGroup;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ActiveProductActivityTest extends PromotionTest {
    /** J202: the products of the list type asked; tapping one opens it. */
    @Test
    public void listsTheTypesProductsAndOpensOne() {
        ActiveProductActivity activity = start(ActiveProductActivity.class, new Intent().putExtra("type", "2"));
        ViewGroup list = activity.findViewById(R.id.rcy_activeProduct);
        assertEquals("[蚜净]70%吡虫啉水分散粒剂", text(row(list, 0), R.id.tv_shopping_name_hot));
        assertEquals("[绿苗]", text(row(list, 1), R.id.tv_shopping_name_hot).substring(0, 4));
        // This is read after row(list, 1) has waited for a second child, so the count is taken
        // once the reply is laid out, and a third row fails here.
        assertEquals(2, list.getChildCount());
        row(list, 1).performClick();
        Intent intent = next(activity);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(9, intent.getIntExtra("id", 0));
        assertEquals(2, intent.getIntExtra("isSecKill", 0));
    }
}
