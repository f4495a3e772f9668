/*
 * Robolectric test of the coin page for a logged-in user. It checks that the movements list has
 * six rows, that the balance reads their total, and that the first row is formatted as symbol,
 * amount and type.
 */
package com.example.nyapp.activity.main;

import android.view.View;

import com.example.nyapp.MoneyTest;
import com.example.nyapp.R;
import com.example.nyapp.classes.FarmersMoneyItemBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FarmersMoneyActivityTest extends MoneyTest {
    /** J183: the coin balance is the sum of the movements, which are listed newest first. */
    @Test
    public void coinBalanceAndMovements() {
        loginAs("13800000001");
        FarmersMoneyActivity activity = start(FarmersMoneyActivity.class, null);
        // The rows and the balance arrive separately, so both are polled together before anything
        // is asserted.
        waitFor(() -> rows(activity, R.id.recycler_farmers_money).size() == 6 && text(activity, R.id.f_m_money).equals("16.0"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_farmers_money).getVisibility());
        // rows gives back the adapter's data objects rather than views, hence the cast to the
        // bean.
        FarmersMoneyItemBean.DataBean first = (FarmersMoneyItemBean.DataBean) rows(activity, R.id.recycler_farmers_money).get(0);
        assertEquals("+ 1 每日签到", first.getSymbol() + " " + first.getMoney() + " " + first.getType());
    }
}
