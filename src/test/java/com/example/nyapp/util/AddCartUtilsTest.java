/*
 * Exercises the local cart through AddCartUtils: adding to an item sums its counts, updating
 * replaces them and deleting removes the item. It also checks the two totals, one counting items
 * and one counting flagged items.
 */
package com.example.nyapp.util;

import com.example.nyapp.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AddCartUtilsTest extends AppTest {
    /**
     * Returns -1 when the id is not in the cart.
     */
    private static int count(long id) {
        for (com.example.nyapp.classes.Cart cart : AddCartUtils.getNativeCartData()) {
            if (cart.getId() == id) return cart.getCount();
        }
        return -1;
    }

    @Test
    public void addMergesCountsUpdateReplacesDeleteRemoves() {
        AddCartUtils.addCart(5, 3, true, "");
        AddCartUtils.addCart(5, 2, false, "");
        assertEquals(5, count(5));
        AddCartUtils.updateCart(6, 0, true, "");
        AddCartUtils.addCart(6, 2, true, "");
        assertEquals(2, count(6));
        AddCartUtils.updateCart(5, 9, false, "");
        assertEquals(9, count(5));
        // There are two distinct items; only item 6 was last given a true flag, so
        // getClickShoppingNum counts one.
        assertEquals(2, AddCartUtils.getShoppingNum());
        assertEquals(1, AddCartUtils.getClickShoppingNum());
        AddCartUtils.delete(6);
        assertEquals(1, AddCartUtils.getShoppingNum());
        assertEquals(0, AddCartUtils.getClickShoppingNum());
    }
}
