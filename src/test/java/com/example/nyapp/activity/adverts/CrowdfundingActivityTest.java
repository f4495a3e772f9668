package com.example.nyapp.activity.adverts;

import android.view.ViewGroup;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.example.nyapp.activity.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A screen tall enough for the four products. */
@Config(qualifiers = "h800dp")
public class CrowdfundingActivityTest extends PromotionTest {
    private static ViewGroup list(CrowdfundingActivity activity) {
        ViewGroup list = activity.findViewById(R.id.rv_ca_list);
        row(list, 4);
        return list;
    }

    /** J90: the four products under the campaign countdown, reloaded every minute (an order moved the count). */
    @Test
    public void listsProductsUnderTheCountdownAndReloadsEachMinute() throws Exception {
        CrowdfundingActivity activity = start(CrowdfundingActivity.class, null);
        ViewGroup list = list(activity);
        assertEquals("众筹结束还有", text(list, R.id.head_time_title));
        assertEquals("已筹120/目标200  60%", text(list.getChildAt(1), R.id.tv_count));
        order(6, 30);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor(() -> text(list.getChildAt(1), R.id.tv_count).equals("已筹150/目标200  75%"));
    }

    /** J91: a running product opens; one ended or not yet started can't be bought. */
    @Test
    public void onlyRunningProductsCanBeBought() {
        CrowdfundingActivity activity = start(CrowdfundingActivity.class, null);
        ViewGroup list = list(activity);
        for (int i : new int[]{3, 4}) {
            ShadowToast.reset();
            list.getChildAt(i).performClick();
            waitFor(() -> "无法抢购".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertNull(next(activity));
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ProductDetailActivity.class.getName(), nextClass(activity));
    }

    /** J90: closing the screen stops its countdown; a reload that finds the campaign ended says so and leaves none running. */
    @Test
    public void theCountdownStopsWhenTheScreenClosesOrTheCampaignEnds() {
        ActivityController<CrowdfundingActivity> controller = Robolectric.buildActivity(CrowdfundingActivity.class).setup();
        settle();
        ViewGroup closed = list(controller.get());
        controller.pause().stop().destroy();
        String shown = text(closed, R.id.head_time);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, text(closed, R.id.head_time));
        ViewGroup list = list(start(CrowdfundingActivity.class, null));
        server.table("crowdfundings").get(0).getAsJsonObject().addProperty("EndDays", "2026-01-02T00:00:00");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        settle();
        assertEquals("众筹已结束", text(list, R.id.head_time_title));
        assertEquals("", text(list, R.id.head_time));
    }

    /** J90: a reply with fewer products than the screen names shows those it has; one with none shows none. */
    @Test
    public void showsTheProductsTheReplyHas() {
        server.table("crowdfundings").remove(3);
        ViewGroup list = start(CrowdfundingActivity.class, null).findViewById(R.id.rv_ca_list);
        assertEquals("已筹50/目标50  100%", text(row(list, 3), R.id.tv_count));
        server.override("/Act/CrowdfundingList", "{\"Result\":true,\"Data\":null}");
        assertEquals(0, ((ViewGroup) start(CrowdfundingActivity.class, null).findViewById(R.id.rv_ca_list)).getChildCount());
    }
}
