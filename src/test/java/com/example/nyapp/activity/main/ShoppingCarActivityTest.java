/*
 * Robolectric tests of the standalone cart screen. Each test fills the local cart through
 * AddCartUtils before starting the screen, then drives its views. It waits on the selected-count
 * text because the prices arrive from the server after the screen starts. The tests cover
 * selecting, editing, deleting, going back and settling.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.AppTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.order.OrderSubmitActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.util.AddCartUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingCarActivityTest extends AppTest {
    /**
     * Set by open(); text() reads views from it, so open() must run before any lookup.
     */
    private ShoppingCarActivity activity;

    /** Opens the cart page with product 1 (checked, 2) and 4 (unchecked) and waits for their prices. */
    private void open() {
        // Product 1 is added with count 2 and checked, and product 4 with count 1 and unchecked,
        // so one product starts selected.
        AddCartUtils.addCart(1, 2, true, "");
        AddCartUtils.addCart(4, 1, false, "");
        activity = start(ShoppingCarActivity.class, null);
        // Waiting for "(1)" means the server-priced list has been drawn before the test clicks
        // anything.
        waitFor(() -> text(R.id.tv_selectedNum).equals("(1)"));
    }

    /**
     * Reads the current text of a TextView on the cart screen.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** J66: select all, edit mode and delete after confirming; back closes the page. */
    @Test
    public void selectsAllEditsDeletesAndGoesBack() {
        open();
        click(activity, R.id.cb_all);
        // After select all, both seeded products count as selected, giving "(2)".
        waitFor(() -> text(R.id.tv_selectedNum).equals("(2)"));
        // Edit mode should reveal the delete button.
        click(activity, R.id.tv_edit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_delete).getVisibility());
        click(activity, R.id.tv_delete);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirmation names the selected count, 2 here, matching "(2)" above.
        assertEquals("确认要删除这2个商品吗？", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        dialog.findViewById(R.id.tvSubmit).performClick();
        // Idling the main looper lets the deletion's posted work run before the local cart is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(AddCartUtils.getNativeCartData().isEmpty());
        click(activity, R.id.layout_back);
        assertTrue(activity.isFinishing());
    }

    /** J66: settling asks to log in, then hands the checked products to checkout as the cart tab does. */
    @Test
    public void settlesCheckedProducts() {
        open();
        click(activity, R.id.ll_To_Settlement);
        // With no user logged in, settling starts LoginActivity instead of checkout.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800000001");
        click(activity, R.id.ll_To_Settlement);
        // After login, settling waits for a server reply before starting checkout, hence the wait.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("activity", next.getStringExtra("from"));
        // removeStickyEvent both reads and clears the list handed to checkout. Its size is 1
        // because only product 1 is checked. Clearing it stops the sticky list reaching later
        // tests through the shared default EventBus.
        assertEquals(1, EventBus.getDefault().removeStickyEvent(ArrayList.class).size());
    }
}
