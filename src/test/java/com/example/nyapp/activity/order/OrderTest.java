package com.example.nyapp.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.AppTest;
import com.example.nyapp.R;
import com.example.nyapp.classes.ShoppingCartBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the checkout, address, payment and order-list tests. */
public abstract class OrderTest extends AppTest {
    /** Starts the screen as user 1, who has no 助农币 here, and waits for its requests. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        loginAs("13800000001");
        server.table("coinLogs").asList().clear();
        T activity = start(type, intent);
        settle();
        return activity;
    }

    /**
     * Opens the order page as the cart tab does: the products (id, count pairs, first-tier prices) posted
     * sticky, the total as an extra.
     */
    protected static OrderSubmitActivity checkout(int... idCount) {
        return checkout(new Intent(), idCount);
    }

    protected static OrderSubmitActivity checkout(Intent extras, int... idCount) {
        List<ShoppingCartBean.DataBean.ProductBean> list = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < idCount.length; i += 2) {
            JsonObject row = server.table("products").get(idCount[i] - 1).getAsJsonObject().deepCopy();
            row.add("Pro_Id", row.get("Id"));
            row.addProperty("Count", idCount[i + 1]);
            list.add(new Gson().fromJson(row, ShoppingCartBean.DataBean.ProductBean.class));
            total += row.get("Price").getAsDouble() * idCount[i + 1];
        }
        EventBus.getDefault().postSticky(list);
        return open(OrderSubmitActivity.class, extras.putExtra("from", "activity").putExtra("totalPrice", total));
    }

    /** The message dialog shown last that still shows, or null. */
    protected static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.tvMsg) != null) return shown.get(i);
        }
        return null;
    }

    protected static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.tvMsg)).getText().toString();
    }

    /** Clicks a view of the message dialog shown last and waits for what it starts. */
    protected static void inDialog(int id) {
        dialog().findViewById(id).performClick();
        settle();
    }

    /** Clicks a view of the popup window shown last and waits for what it starts. */
    protected static void inPopup(int id) {
        popup().getContentView().findViewById(id).performClick();
        settle();
    }

    /** The row at the position of a list, laid out first. */
    protected static View item(View list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at the position of a list in the popup window shown last. */
    protected static void popupItem(int listId, int position) {
        item(popup().getContentView().findViewById(listId), position).performClick();
        settle();
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The 助农币 of the coin logs. */
    protected static double coins() {
        return server.table("coinLogs").asList().stream().mapToDouble(c -> c.getAsJsonObject().get("Amount").getAsDouble()).sum();
    }

    protected static JsonObject row(String table, int id) {
        return server.table(table).asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> o.get("Id").getAsInt() == id).findFirst().orElse(null);
    }
}
