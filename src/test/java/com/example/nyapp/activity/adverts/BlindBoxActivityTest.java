/*
 * Logs a user in and opens the blind-box screen, then checks the prize line and the
 * remaining-chance text. It opens the box once and compares the dialog message with the prize the
 * server recorded for the draw. A second open with no chances left must only show a toast.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class BlindBoxActivityTest extends PromotionTest {
    /** J201: the box's prizes and chances; opening it draws a prize, told in a dialog, and uses the chance. */
    @Test
    public void openingTheBoxDrawsAPrize() {
        loginAs("13800000001");
        BlindBoxActivity activity = start(BlindBoxActivity.class, null);
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.frequency).equals("您还有1次拆盲盒机会"));
        assertEquals("盒中奖品：20元代金券 100助农币 ", text(activity.getWindow().getDecorView(), R.id.tv_prizes));
        click(activity, R.id.btn_open);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The expected text is read back from the server's lotteryDraws table at index 1, so the
        // dialog must name the prize actually stored for this draw.
        String prize = server.table("lotteryDraws").get(1).getAsJsonObject().get("Prizes_Name").getAsString();
        assertEquals(prize, dialogText(android.R.id.message));
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.frequency).equals("您还有0次拆盲盒机会"));
        click(activity, R.id.btn_open);
        assertEquals("您的抽奖次数已用完", ShadowToast.getTextOfLatestToast());
    }
}
