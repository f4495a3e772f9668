package com.example.nyapp.activity.inviter;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.MoneyTest;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyInviterBean;
import com.example.nyapp.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviterTest extends MoneyTest {
    private static MySignedActivity invitePage() {
        loginAs("13800000001");
        MySignedActivity activity = start(MySignedActivity.class, null);
        waitFor(() -> text(activity, R.id.invite_num_p).equals("3"));
        return activity;
    }

    /** Adds that many copies of the table's first row, the field set to the value. */
    private static void more(String table, String field, String value, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject row = server.table(table).get(0).getAsJsonObject().deepCopy();
            row.addProperty(field, value);
            server.table(table).add(row);
        }
    }

    /** Scrolls to the list's end while the path fails on the network; then, the path answering again, scrolls there again. */
    private static void scrollFailingThenAgain(Activity activity, int id, String path) {
        RecyclerView list = activity.findViewById(id);
        server.override(path, ShopServer.DROP);
        list.scrollBy(0, 10000);
        waitForToast("服务器连接失败!");
        server.override(path, null);
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
    }

    private static String nextClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** J184, J187 (and J188 through this twin): coins and invitee count; the invitee list and the reward orders open. */
    @Test
    public void invitePageShowsCountsAndOpensLists() {
        MySignedActivity activity = invitePage();
        assertEquals("16", text(activity, R.id.inviter_num));
        click(activity, R.id.invite_list);
        assertEquals(MyInviteListActivity.class.getName(), nextClass(activity));
        click(activity, R.id.invite_orders);
        assertEquals(MyInviteOrdersActivity.class.getName(), nextClass(activity));
    }

    /** Robolectric's legacy graphics can't decode an image file on API 35: the gallery insert is recorded instead. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) {
            inserted = imagePath;
            return "content://media/external/images/media/1";
        }
    }

    /** J185: tapping the QR code asks for storage; once granted, the PNG the server serves is saved and put in the gallery. */
    @Test
    @Config(shadows = ShadowMedia.class)
    public void qrCodeIsSavedOnceStorageIsGranted() throws Exception {
        MySignedActivity activity = invitePage();
        click(activity, R.id.iv_img);
        String[] storage = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(0, storage, new int[storage.length]);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存在："));
        File file = new File(activity.getExternalFilesDir(null), "NY8001.jpg");
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(Files.readAllBytes(file.toPath()), 4));
        assertEquals(file.getAbsolutePath(), ShadowMedia.inserted);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
    }

    /** J186: sharing the invitation goes to the share stand-in, which answers cancelled. */
    @Test
    public void shareIsCancelled() {
        click(invitePage(), R.id.tv_inviteShare);
        waitForToast("分享已取消");
    }

    /** J189: invitees come 20 a page as the list is scrolled, and the paging stops at the end. */
    @Test
    public void inviteesPageToTheEnd() {
        more("invitations", "Invited_Name", "用户", 20);
        loginAs("13800000001");
        MyInviteListActivity activity = start(MyInviteListActivity.class, null);
        waitFor(() -> rows(activity, R.id.rcy_inviter).size() == 20);
        RecyclerView list = activity.findViewById(R.id.rcy_inviter);
        list.scrollBy(0, 10000);
        waitFor(() -> rows(activity, R.id.rcy_inviter).size() == 23);
        list.scrollBy(0, 10000);
        waitForToast("已加载完了");
    }

    /** J189: a load-more that fails on the network gives back its page, and the next scroll asks for that page again. */
    @Test
    public void inviteesPageAgainAfterAFailure() {
        more("invitations", "Invited_Name", "用户", 20);
        loginAs("13800000001");
        MyInviteListActivity activity = start(MyInviteListActivity.class, null);
        waitFor(() -> rows(activity, R.id.rcy_inviter).size() == 20);
        scrollFailingThenAgain(activity, R.id.rcy_inviter, "/Inviter/MyInviter");
        waitFor(() -> rows(activity, R.id.rcy_inviter).size() == 23);
    }

    /** J190: the same for the reward orders (100 coin movements a page), and a reply with no list shows none. */
    @Test
    public void rewardOrdersPageAgainAfterAFailure() {
        more("coinLogs", "Remark", "绑定用户下单", 110);
        loginAs("13800000001");
        MyInviteOrdersActivity activity = start(MyInviteOrdersActivity.class, null);
        int first = rows(activity, R.id.rcy_inviter_orders).size();
        scrollFailingThenAgain(activity, R.id.rcy_inviter_orders, "/AssistingFarmers/ItemList");
        waitFor(() -> rows(activity, R.id.rcy_inviter_orders).size() > first);
        assertEquals(112, rows(activity, R.id.rcy_inviter_orders).size());
        server.override("/AssistingFarmers/ItemList", "{\"Result\":true,\"Data\":null}");
        assertEquals(0, rows(start(MyInviteOrdersActivity.class, null), R.id.rcy_inviter_orders).size());
    }

    /** J190: the reward orders are the coin movements of the invitees' orders that added coins. */
    @Test
    public void rewardOrdersAreTheInviteeOrders() {
        loginAs("13800000001");
        MyInviteOrdersActivity activity = start(MyInviteOrdersActivity.class, null);
        waitFor(() -> rows(activity, R.id.rcy_inviter_orders).size() == 2);
        MyInviterBean.DataBean first = (MyInviterBean.DataBean) rows(activity, R.id.rcy_inviter_orders).get(0);
        assertEquals("NY20260508002 8", first.getOrderNo() + " " + first.getMoney());
    }
}
