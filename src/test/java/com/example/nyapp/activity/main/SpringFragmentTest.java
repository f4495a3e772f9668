/*
 * Robolectric tests of the promotions tab on the main screen. Each test starts MainActivity,
 * switches to the tab behind rl_ForumFragment, and taps an entry. It then checks the started
 * activity and its extras, or a toast. The blind-box test also empties the server's lotteries
 * table to reach the no-lottery reply.
 */
package com.example.nyapp.activity.main;

import android.content.Intent;

import com.example.nyapp.R;
import com.example.nyapp.activity.adverts.ActiveProductActivity;
import com.example.nyapp.activity.adverts.BlindBoxActivity;
import com.example.nyapp.activity.adverts.SpikeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SpringFragmentTest extends MainTest {
    /**
     * Shared setup: returns the main screen with the promotions tab already chosen.
     */
    private static MainActivity promotions() {
        MainActivity activity = start(MainActivity.class, null);
        click(activity, R.id.rl_ForumFragment);
        return activity;
    }

    /** J20: the two activity product lists open with their list type. */
    @Test
    public void activityListsOpenWithTheirType() {
        MainActivity activity = promotions();
        // Both list types go through one loop. Type "1" taps product_list_1 and "2" taps
        // product_list_2. The started intent's "type" extra must equal the same string.
        for (String type : new String[]{"1", "2"}) {
            click(activity, type.equals("1") ? R.id.product_list_1 : R.id.product_list_2);
            Intent intent = next(activity);
            assertEquals(ActiveProductActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getStringExtra("type"));
        }
    }

    /** J21: the flash sale opens. */
    @Test
    public void flashSaleOpens() {
        MainActivity activity = promotions();
        click(activity, R.id.product_list_3);
        assertEquals(SpikeActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** J22: the blind box opens the lottery of type 3; with none running the server's message shows. */
    @Test
    public void blindBoxOpensTheLotteryOrSaysThereIsNone() {
        MainActivity activity = promotions();
        click(activity, R.id.blind_box);
        // The blind box starts its page only after a server reply, so the test waits for a started
        // activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BlindBoxActivity.class.getName(), next(activity).getComponent().getClassName());
        // Emptying the lotteries table makes the next reply report no lottery, so a toast is
        // expected instead of a launch.
        server.table("lotteries").asList().clear();
        click(activity, R.id.blind_box);
        waitFor(() -> "暂无抽奖活动".equals(ShadowToast.getTextOfLatestToast()));
    }
}
