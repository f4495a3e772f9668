/*
 * Drives the invoice screens against the fake shop server. A fixture rewrites the test user's
 * orders before each test, and the order list is checked for which orders it shows and which it
 * lets be chosen. The detail form is filled through the form helper and then submitted. Results
 * are read from toasts, from started activities and from the server's invoices table, where the
 * seeded invoice sits at index 0, so a new request lands at index 1.
 */
package com.example.nyapp.activity.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.MoneyTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceTest extends MoneyTest {
    /** User 1's orders: 101 unpaid, 102 and 103 paid, 104 paid and already in an invoice. */
    @Before
    public void orders() {
        // The orders table is emptied in place rather than replaced, so the rows added below go
        // into the array that server.table hands back.
        JsonArray orders = server.table("orders");
        while (orders.size() > 0) orders.remove(0);
        // Each entry starts with its three-digit id, which also builds the order number:
        // "102,State:3,Total_Price:100.5" becomes
        // {User_Name:'13800000001',Order_No:'NY102',Id:102,State:3,Total_Price:100.5}. Gson's
        // lenient parser accepts the unquoted keys and single quotes.
        for (String row : new String[]{"101,State:2", "102,State:3,Total_Price:100.5", "103,State:4,Total_Price:50", "104,State:4,Total_Price:9"}) {
            orders.add(JsonParser.parseString("{User_Name:'13800000001',Order_No:'NY" + row.substring(0, 3) + "',Id:" + row + "}"));
        }
        // Naming order 104 in an existing invoice keeps it from being chosen: it still shows among
        // the three paid rows, but select-all takes only 102 and 103.
        server.table("invoices").add(JsonParser.parseString("{Id:1,orderIds:'104,'}"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the detail form as the list hands it on, with orders 102 and 103 worth 150.50, and
     * fills the mailing fields; the phone is a parameter so a test can make the phone check fail.
     */
    private static MyInvoiceDetailActivity form(String phone) {
        MyInvoiceDetailActivity activity = start(MyInvoiceDetailActivity.class, new Intent().putExtra("Total_Money", "150.50").putExtra("OrderIds", "102,103,"));
        type(activity, R.id.et_mailingAddress, "河南省郑州市中牟县城关镇东村");
        type(activity, R.id.et_consigneeName, "张三");
        type(activity, R.id.et_consigneePhone, phone);
        return activity;
    }

    /** J191, J192: the paid orders are listed; one or all selectable ones are chosen and handed on with their total. */
    @Test
    public void ordersAreChosenAndHandedOn() {
        loginAs("13800000001");
        MyInvoiceActivity activity = start(MyInvoiceActivity.class, null);
        waitFor(() -> rows(activity, R.id.swipe_target).size() == 3);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        View box = list.getChildAt(0).findViewById(R.id.cbCheck);
        Rect r = new Rect();
        box.getDrawingRect(r);
        // The checkbox's bounds are turned into the list's coordinates so that a down and up pair
        // at its centre goes through the RecyclerView's own touch dispatch, as a finger would.
        list.offsetDescendantRectToMyCoords(box, r);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // Idling the main looper runs the work the tap posted before the totals are read.
        shadowOf(getMainLooper()).idle();
        // Only the first row, order 102, is chosen: one order, and 100.5 shown with two decimals.
        assertEquals("1 100.50", text(activity, R.id.tv_orderNum) + " " + text(activity, R.id.tv_allMoney));
        click(activity, R.id.cb_all);
        // Select-all adds 103 but not 104: 100.5 + 50 = 150.50.
        assertEquals("2 150.50", text(activity, R.id.tv_orderNum) + " " + text(activity, R.id.tv_allMoney));
        click(activity, R.id.btn_next);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("150.50 102,103,", next.getStringExtra("Total_Money") + " " + next.getStringExtra("OrderIds"));
    }

    /** J193: a company invoice for fertiliser is requested for the chosen orders and the screen closes. */
    @Test
    public void invoiceIsRequested() {
        loginAs("13800000001");
        MyInvoiceDetailActivity activity = form("13800000001");
        // The second title option and third content option are picked; the company name and a
        // 15-digit tax number below then pass the company checks.
        click(activity, R.id.rb_title2);
        click(activity, R.id.rb_content3);
        type(activity, R.id.et_companyName, "绿禾农资店");
        type(activity, R.id.et_taxpayerIdentityNum, "914101220000001");
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        // Index 1 is the new row, after the seeded invoice.
        JsonObject invoice = server.table("invoices").get(1).getAsJsonObject();
        // The fields are joined into one string so that a failure shows all of them at once.
        assertEquals("102,103, 绿禾农资店 3 1", invoice.get("orderIds").getAsString() + " " + invoice.get("Invoice_Title").getAsString() + " "
                + invoice.get("Invoice_Type").getAsString() + " " + invoice.get("Invoice_Text").getAsString());
    }

    /** J193: the form's checks: tax number length, phone, the VAT-invoice fields (the company ones still checked after), and login before sending. */
    @Test
    public void formChecksBeforeSending() {
        // No login here, so each check must stop the submit, and the final valid submit can only
        // open the login screen.
        MyInvoiceDetailActivity activity = form("123");
        click(activity, R.id.rb_title2);
        type(activity, R.id.et_companyName, "绿禾农资店");
        // Ten characters fail the tax number rule before the phone is looked at.
        type(activity, R.id.et_taxpayerIdentityNum, "9141012200");
        click(activity, R.id.btn_submit);
        waitForToast("纳税人识别号必须是 15位数字或18位数字加字母或20位数字加字母");
        type(activity, R.id.et_taxpayerIdentityNum, "914101220000001");
        click(activity, R.id.btn_submit);
        // With a 15-digit tax number, the next check reached is the phone, which is still 123.
        waitForToast("手机格式不正确");
        click(activity, R.id.rb_type2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bankName).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_invoiceTitle).getVisibility());
        // In the VAT mode the empty bank name is reported although the phone is still wrong, so
        // the bank field is checked before the phone there.
        click(activity, R.id.btn_submit);
        waitForToast("开户行不可为空");
        click(activity, R.id.rb_type1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_companyName).getVisibility());
        // Back in the plain mode, the company name is checked again once it is cleared.
        type(activity, R.id.et_companyName, "");
        click(activity, R.id.btn_submit);
        waitForToast("公司名称不可为空");
        type(activity, R.id.et_companyName, "绿禾农资店");
        type(activity, R.id.et_consigneePhone, "13800000001");
        click(activity, R.id.btn_submit);
        // With every field valid but no login, submitting opens the login screen instead of
        // sending.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** J193: a personal invoice asked after a VAT attempt that failed on the phone keeps the title 个人. */
    @Test
    public void personalTitleAfterAVatAttempt() {
        loginAs("13800000001");
        MyInvoiceDetailActivity activity = form("123");
        click(activity, R.id.rb_type2);
        // Every VAT field gets a value and the tax number a valid one, so the submit fails only on
        // the phone.
        for (int id : new int[]{R.id.et_companyName, R.id.et_bankName, R.id.et_bankNum, R.id.et_businessLicenseAddress, R.id.et_recordPhone}) type(activity, id, "1");
        type(activity, R.id.et_taxpayerIdentityNum, "914101220000001");
        click(activity, R.id.btn_submit);
        waitForToast("手机格式不正确");
        click(activity, R.id.rb_type1);
        type(activity, R.id.et_consigneePhone, "13800000001");
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        // The company name "1" typed for the VAT attempt must not become the title: the plain
        // submit, with no title option picked, sends 个人.
        assertEquals("个人", server.table("invoices").get(1).getAsJsonObject().get("Invoice_Title").getAsString());
    }
}
