/*
 * Exercises the address list and edit screens with the user and server fixtures that OrderTest
 * supplies. The list is opened directly, and the edit screen is opened from the intent the list
 * started. The region dialog is driven level by level through pickRegions. Outcomes are read from
 * list rows, the edit screen's result code and toasts, and the server's addresses table, which
 * starts with three rows.
 */
package com.example.nyapp.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.order.OrderTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends OrderTest {
    /**
     * Row view at a position of the address list; the inherited row(String, int) overload used
     * below reads server rows instead.
     */
    private static View row(ActivityAddressManger list, int position) {
        return item(list.findViewById(R.id.recyclerviewAddressManager), position);
    }

    /** Opens the region dialog of the edit screen and picks the rows at the positions, level by level. */
    private static DialogAddressSelect pickRegions(ActivityAddressEdit edit, int... positions) {
        click(edit, R.id.edtAddReceiverArea);
        // The region dialog is taken as the edit screen's first fragment.
        DialogAddressSelect dialog = (DialogAddressSelect) edit.getSupportFragmentManager().getFragments().get(0);
        for (int position : positions) {
            // Each pick is followed by settle so that the next level's rows are loaded before the
            // next position is clicked; four picks give a full region such as 河南省郑州市新郑市龙湖镇.
            item(dialog.recyclerviewSelectList, position).findViewById(R.id.linAddressSelect).performClick();
            settle();
        }
        return dialog;
    }

    /**
     * Fills only the three typed fields and leaves the region to pickRegions, which the refusal
     * cases rely on.
     */
    private static ActivityAddressEdit edit(Intent intent, String name, String phone, String detail) {
        ActivityAddressEdit edit = open(ActivityAddressEdit.class, intent);
        edit.edtAddReceiverName.setText(name);
        edit.edtAddReceiverPhone.setText(phone);
        edit.edtAddReceiverAddress.setText(detail);
        return edit;
    }

    /** J118: the list shows the user's addresses, the default one first and marked. */
    @Test
    public void listsAddresses() {
        ActivityAddressManger list = open(ActivityAddressManger.class, new Intent());
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recyclerviewAddressManager)).getAdapter().getItemCount());
        assertEquals("张三", ((TextView) row(list, 0).findViewById(R.id.tvAddressListName)).getText().toString());
        assertEquals("河南省郑州市中牟县城关镇幸福路1号", ((TextView) row(list, 0).findViewById(R.id.tvAddressListAddress)).getText().toString());
        // Only the default row, which comes first, shows the mark.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivAddressListDeafult).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ivAddressListDeafult).getVisibility());
    }

    /** J120: setting another default moves it to the top of the reloaded list. */
    @Test
    public void setsDefault() {
        ActivityAddressManger list = open(ActivityAddressManger.class, new Intent());
        // Setting row 1 as default makes the list reload, which puts 李强 on top.
        row(list, 1).findViewById(R.id.linAddressSet).performClick();
        settle();
        assertEquals("李强", ((TextView) row(list, 0).findViewById(R.id.tvAddressListName)).getText().toString());
        assertTrue(server.table("addresses").get(1).getAsJsonObject().get("Is_Default").getAsBoolean());
    }

    /** J121, J123, J124, J125, J127: a new address with its region picked level by level, made default; the list reloads. */
    @Test
    public void addsAddress() {
        ActivityAddressManger list = open(ActivityAddressManger.class, new Intent());
        click(list, R.id.tvCreateAddress);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The list starts the edit screen for a result under 49374, and the same code is handed
        // back to it below.
        assertEquals(49374, started.requestCode);
        ActivityAddressEdit edit = edit(started.intent, "王五", "13700000003", "南街5号");
        DialogAddressSelect dialog = pickRegions(edit, 0, 0, 1, 0);
        // Picking the last level closes the dialog and writes the joined region into the area
        // field.
        assertFalse(dialog.isAdded());
        assertEquals("河南省郑州市新郑市龙湖镇", edit.edtAddReceiverArea.getText().toString());
        click(edit, R.id.ivEdtAddressDefault);
        click(edit, R.id.tvEdtAddressSave);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("龙湖镇", row("addresses", 4).get("Town_Name").getAsString());
        // The test opened the edit screen itself, so the OK result is handed to the list here to
        // make it reload.
        list.onActivityResult(49374, Activity.RESULT_OK, new Intent());
        settle();
        // The new address was made default, so it tops the reloaded list.
        assertEquals("王五", ((TextView) row(list, 0).findViewById(R.id.tvAddressListName)).getText().toString());
    }

    /** J122: an address opened for editing comes filled in and is saved under its id. */
    @Test
    public void editsAddress() {
        ActivityAddressManger list = open(ActivityAddressManger.class, new Intent());
        row(list, 0).findViewById(R.id.linAddresslistEdit).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        // Opening the edit screen with the list's own intent fills it from the chosen address,
        // region included.
        ActivityAddressEdit edit = open(ActivityAddressEdit.class, intent);
        assertEquals("张三", edit.edtAddReceiverName.getText().toString());
        assertEquals("河南省郑州市中牟县城关镇", edit.edtAddReceiverArea.getText().toString());
        edit.edtAddReceiverAddress.setText("幸福路9号");
        click(edit, R.id.tvEdtAddressSave);
        assertTrue(edit.isFinishing());
        assertEquals("幸福路9号", row("addresses", 1).get("Receive_Address").getAsString());
    }

    /** J126: deleting an address asks first, then removes it. */
    @Test
    public void deletesAddress() {
        // Type 2 with the address as JSON opens the edit screen on an existing address.
        ActivityAddressEdit edit = open(ActivityAddressEdit.class, new Intent().putExtra("type", 2).putExtra("AddressBean", row("addresses", 2).toString()));
        click(edit, R.id.tvEdtAddressdel);
        assertEquals("确定删除地址吗？", dialogText());
        // Only confirming in the dialog deletes; the server row is then gone and the screen
        // returns OK.
        inDialog(R.id.tvSubmit);
        assertNull(row("addresses", 2));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /** J128: a title tab goes back to its level and lists that level again; Back leaves the dialog open, the close button dismisses. */
    @Test
    public void regionTitleGoesBack() {
        ActivityAddressEdit edit = open(ActivityAddressEdit.class, new Intent());
        DialogAddressSelect dialog = pickRegions(edit, 1, 0);
        // After two picks the title bar holds three tabs; tapping the first goes back to the top
        // level, leaving one tab and the province list again.
        assertEquals(3, dialog.recyclerviewSelectAddress.getAdapter().getItemCount());
        item(dialog.recyclerviewSelectAddress, 0).performClick();
        settle();
        assertEquals(1, dialog.recyclerviewSelectAddress.getAdapter().getItemCount());
        assertEquals("河南省", ((TextView) item(dialog.recyclerviewSelectList, 0).findViewById(R.id.tvAddressName)).getText().toString());
        // Back is sent to the dialog itself as a key down and up; the dialog stays added, and only
        // the close icon dismisses it.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(dialog.isAdded());
        dialog.ivDeleteAddress.performClick();
        settle();
        assertFalse(dialog.isAdded());
    }

    /** Rule: an address is refused without a name, an 11-digit phone, a region or a detail address. */
    @Test
    public void refusesIncompleteAddress() {
        // Each case breaks one field and names the toast it expects. The first two cases have no
        // region either, yet report name and phone, so those are checked before the region.
        String[][] cases = {{"", "13700000003", "南街5号", "请填写收货人姓名"}, {"王五", "1370000000", "南街5号", "请检查收货人手机号"},
                {"王五", "13700000003", "南街5号", "请选择收货人所在地区"}, {"王五", "13700000003", "", "请填写收货人详细地址"}};
        for (String[] c : cases) {
            ActivityAddressEdit edit = edit(new Intent(), c[0], c[1], c[2]);
            // Only the case with an empty detail picks a region, so it gets past the region check
            // to the detail check.
            if (c[2].isEmpty()) pickRegions(edit, 0, 0, 0, 0);
            click(edit, R.id.tvEdtAddressSave);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
        }
        // No refused save reaches the server: the table keeps its three rows.
        assertEquals(3, server.table("addresses").size());
    }
}
