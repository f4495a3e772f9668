package com.example.nyapp.activity.adverts;

import android.app.Activity;
import android.content.Intent;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.lottery.LotteryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends PromotionTest {
    /** The entries open ActiveProductActivity with their list types, or the flash sale (type null). */
    private static void assertEntries(Activity activity, int[] ids, String[] types) {
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            Intent intent = next(activity);
            assertEquals((types[i] == null ? SpikeActivity.class : ActiveProductActivity.class).getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
    }

    /** The blind-box entry opens the screen of the lottery's type: the blind box, else the wheel; none, a toast. */
    private static void assertBlindBoxEntry(Activity activity, int id) {
        Class<?>[] screens = {BlindBoxActivity.class, LotteryActivity.class};
        for (Class<?> screen : screens) {
            click(activity, id);
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(screen.getName(), nextClass(activity));
            server.table("lotteries").remove(server.table("lotteries").size() - 1);
        }
        click(activity, id);
        waitFor(() -> "暂无抽奖活动".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J96, J97: the older landing's entries open the activity lists 3, 4 and 1, and the flash sale. */
    @Test
    public void homeEntriesOpenListsAndFlashSale() {
        assertEntries(start(HomeActivity.class, null), new int[]{R.id.special_bt_1, R.id.product_find_1_1, R.id.product_list_2_1, R.id.special_bt_2},
                new String[]{"3", "4", "1", null});
    }

    /** J98 */
    @Test
    public void homeBlindBoxOpensTheLottery() {
        assertBlindBoxEntry(start(HomeActivity.class, null), R.id.blind_box_1);
    }

    /** J99, J100: the newer landing's entries open the activity lists 1 and 2, and the flash sale. */
    @Test
    public void newHomeEntriesOpenListsAndFlashSale() {
        assertEntries(start(NewHomeActivity.class, null), new int[]{R.id.product_list_21, R.id.product_list_11, R.id.product_list_31},
                new String[]{"1", "2", null});
    }

    /** J101 */
    @Test
    public void newHomeBlindBoxOpensTheLottery() {
        assertBlindBoxEntry(start(NewHomeActivity.class, null), R.id.blind_box1);
    }
}
