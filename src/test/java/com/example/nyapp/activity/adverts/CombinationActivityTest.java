/*
 * Opens the packages screen and reads the second child of its list once the reply has filled it.
 * It checks that child's name and price line, and that tapping it starts the discount package
 * screen with id 1.
 */
package com.example.nyapp.activity.adverts;

import android.content.Intent;
import android.view.View;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.DiscountPackageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CombinationActivityTest extends PromotionTest {
    /** J88, J89: the packages with their prices; tapping one opens its product's packages. */
    @Test
    public void listsPackagesAndOpensOne() {
        CombinationActivity activity = start(CombinationActivity.class, null);
        // row waits until the list has at least two children before returning the one at index 1.
        View pack = row(activity.mListView, 1);
        assertEquals("除草组合", text(pack, R.id.tv_Name));
        assertEquals("￥370.00  套餐价：￥333.00", text(pack, R.id.tv_price));
        pack.performClick();
        Intent intent = next(activity);
        assertEquals(DiscountPackageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("id", 0));
    }
}
