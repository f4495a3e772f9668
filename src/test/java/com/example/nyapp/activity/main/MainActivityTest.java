package com.example.nyapp.activity.main;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.lottery.LotteryActivity;
import com.example.nyapp.activity.product.ProductDetailActivity;
import com.example.nyapp.classes.MyGPS;
import com.example.nyapp.util.AddCartUtils;
import com.example.nyapp.util.LoginUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends MainTest {
    /** The welcome ad's picture in the latest full-screen dialog, or null. */
    private static View welcome() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View content = ((ViewGroup) dialogs.get(i).findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof ImageView) return content;
        }
        return null;
    }

    private static Object glideModel(View view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (request == null) return null;
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** J1: the stored user is logged in again (the stored copy takes the server's changes) and the welcome ad shows. */
    @Test
    public void startLogsTheStoredUserInAndShowsTheWelcomeAd() {
        loginAs("13800000001");
        server.table("users").get(0).getAsJsonObject().addProperty("Pro_Visible_Set", 2);
        start(MainActivity.class, null);
        waitFor(() -> "2".equals(LoginUtil.getProVisibleSet()) && welcome() != null);
    }

    /** Rule: the first welcome video goes before the welcome page; the ad routes like home content. */
    @Test
    public void welcomeVideoGoesBeforeWelcomePage() {
        MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> welcome() != null);
        View video = welcome();
        video.performClick();
        assertEquals(LiveActivity.class.getName(), next(activity).getComponent().getClassName());
        server.table("ads").asList().removeIf(ad -> ad.getAsJsonObject().get("Keyword").getAsString().equals("欢迎视频"));
        activity = start(MainActivity.class, null);
        waitFor(() -> welcome() != video);
        welcome().performClick();
        assertEquals(5, next(activity).getIntExtra("id", 0));
    }

    /** Rule: a stored user whose login fails (password changed) is logged out, and the My tab shows so. */
    @Test
    public void failedAutoLoginShowsLoggedOut() {
        loginAs("13800000001");
        server.table("users").get(0).getAsJsonObject().addProperty("User_Pwd", "0");
        MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> !LoginUtil.isLogin());
        click(activity, R.id.rl_MyNYFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_unLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_login).getVisibility());
    }

    /** J2: the tab bar's icons are the server's "菜单栏" pictures, in tab order. */
    @Test
    public void tabIconsComeFromTheServer() throws Exception {
        MainActivity activity = start(MainActivity.class, null);
        int[] icons = {R.id.iv_Home, R.id.iv_Classification, R.id.iv_Forum, R.id.iv_ShoppingCart, R.id.iv_MyNY};
        waitFor(() -> activity.findViewById(R.id.iv_MyNY).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        for (int i = 0; i < icons.length; i++) {
            assertEquals("img/tab" + (i + 1) + ".png", glideModel(activity.findViewById(icons[i])));
        }
    }

    /** J3: each of the five bottom tabs shows its fragment, and only that one. */
    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = start(MainActivity.class, null);
        int[] tabs = {R.id.rl_ClassificationFragment, R.id.rl_ForumFragment, R.id.rl_ShoppingCartFragment, R.id.rl_MyNYFragment, R.id.rl_HomePageFragment};
        Class<?>[] shown = {ClassificationFragment.class, SpringFragment.class, ShoppingCartFragment.class, NYFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            List<Class<?>> visible = new ArrayList<>();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) visible.add(fragment.getClass());
            }
            assertEquals(List.of(shown[i]), visible);
        }
    }

    @Implements(Geocoder.class)
    public static class ShadowChinaGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "河南省郑州市中牟县城关镇东村");
            return List.of(address);
        }
    }

    /** J4: with location granted (MainTest), the last location's address becomes the region, cached for a week. */
    @Test
    @Config(shadows = ShadowChinaGeocoder.class)
    public void locationBecomesTheRegion() throws Exception {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        start(MainActivity.class, null);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "disk_cache/gps");
        waitFor(file::exists);
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            in.readLong();
            MyGPS gps = (MyGPS) in.readObject();
            assertEquals("中牟县", gps.getCountyName());
            assertEquals(21111, gps.getVillageId());
        }
    }

    /** J5: the start loads the settings (QA: contact page) and, logged in, offers the draws left. */
    @Test
    public void startLoadsSettingsAndLotteryInfo() {
        loginAs("13800000001");
        MainActivity activity = start(MainActivity.class, null);
        waitFor(() -> "您还有3次抽奖机会，快去抽奖吧！".equals(dialogText()) && activity.mQAData != null);
        assertTrue(activity.mQAData.getUrl().endsWith("/Home/QA"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        assertEquals(LotteryActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** J6: every nav cell opens its page: type 3 codes their in-app page (ActiveProduct with its list type). */
    @Test
    public void navCellsOpenTheirPages() {
        MainActivity activity = open();
        RecyclerView nav = activity.findViewById(R.id.rcy_Navigate);
        for (int i = 0; i < 18; i++) {
            tap(nav, i);
            String code = server.table("ads").get(11 + i).getAsJsonObject().get("Url").getAsString();
            android.content.Intent intent = next(activity);
            assertTrue(code, intent.getComponent().getShortClassName().contains("." + code));
        }
    }

    /** J7: adding to the cart updates the Cart tab's badge (the count of products). */
    @Test
    public void cartBadgeFollowsTheCart() {
        MainActivity activity = start(MainActivity.class, null);
        TextView badge = activity.findViewById(R.id.tv_dot2);
        assertEquals(View.GONE, badge.getVisibility());
        AddCartUtils.addCart(1, 2, true, "");
        AddCartUtils.addCart(4, 1, true, "");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
