package com.example.nyapp.activity.lottery;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LotteryActivityTest extends PromotionTest {
    private static LotteryActivity open() {
        loginAs("13800000001");
        return withWheel(start(LotteryActivity.class, null));
    }

    /** Waits until the wheel is set up with its prizes (once their icons are fetched). */
    private static LotteryActivity withWheel(LotteryActivity activity) {
        waitFor(() -> {
            try {
                Field wheel = LotteryActivity.class.getDeclaredField("wheelSurfView2");
                wheel.setAccessible(true);
                return wheel.get(activity) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return activity;
    }

    private static ViewGroup wheel(LotteryActivity activity) {
        return activity.findViewById(R.id.wheelSurfView2);
    }

    private static void addDraw(String user) {
        server.table("lotteryDraws").add(JsonParser.parseString("{\"Lottery_Id\": 1, \"User_Name\": \"" + user + "\", \"Prizes_Name\": \"喷雾器\"}"));
    }

    /** J102: the draws left under the wheel; with no lottery a dialog closes the screen. */
    @Test
    public void showsTheDrawsLeftOrClosesWithoutALottery() {
        assertEquals("您还有3次抽奖次数", open().frequencyTextView.getText().toString());
        server.table("lotteries").remove(1);
        server.table("lotteries").remove(0);
        LotteryActivity none = start(LotteryActivity.class, null);
        waitFor(() -> "暂无抽奖活动".equals(dialogText(android.R.id.message)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(none.isFinishing());
    }

    /** J103: a spin draws a prize, the wheel stops on it, the win is told and the draws left reloaded. */
    @Test
    public void spinStopsOnTheDrawnPrize() {
        LotteryActivity activity = open();
        wheel(activity).getChildAt(1).performClick();
        waitFor(() -> server.table("lotteryDraws").size() == 2);
        String prize = server.table("lotteryDraws").get(1).getAsJsonObject().get("Prizes_Name").getAsString();
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return ("恭喜中奖" + prize).equals(ShadowToast.getTextOfLatestToast());
        });
        JsonArray prizes = server.table("lotteries").get(0).getAsJsonObject().getAsJsonArray("Prizes");
        int index = 0;
        while (!prizes.get(index).getAsJsonObject().get("Prizes_Name").getAsString().equals(prize)) index++;
        assertEquals((360 - index * 72) % 360, wheel(activity).getChildAt(0).getRotation() % 360, 0.01);
        waitFor(() -> activity.frequencyTextView.getText().toString().equals("您还有2次抽奖次数"));
    }

    /** J102: the screen answers while the prize icons download slowly (from a host that holds the connections unanswered). */
    @Test
    public void slowPrizeIconsDoNotHoldTheScreen() throws Exception {
        loginAs("13800000001");
        LotteryActivity activity;
        try (ServerSocket slow = new ServerSocket(0)) {
            String prize = "{\"Id\":11,\"Prizes_Name\":\"5元代金券\",\"Prizes_Pic_Url\":\"img/prize11.png\"}";
            server.override("/Lottery/LuckDraw1", "{\"Result\":true,\"Data\":{\"vLotteryInfo\":{\"Id\":1},\"LotteryNumber\":3,\"ImageSite\":\"http://localhost:"
                    + slow.getLocalPort() + "/\",\"vlotteryPrizesRulesList\":[" + prize + "," + prize + "," + prize + "]}}");
            long begin = System.currentTimeMillis();
            activity = start(LotteryActivity.class, null);
            assertTrue(System.currentTimeMillis() - begin < 5000);
            assertEquals("您还有3次抽奖次数", activity.frequencyTextView.getText().toString());
        }
        withWheel(activity);
    }

    /** J103: a drawn prize that the wheel does not hold lets the next spin draw again. */
    @Test
    public void anUnknownDrawnPrizeLetsTheNextSpinDraw() {
        LotteryActivity activity = open();
        for (JsonElement prize : server.table("lotteries").get(0).getAsJsonObject().getAsJsonArray("Prizes")) prize.getAsJsonObject().addProperty("Id", 99);
        View go = wheel(activity).getChildAt(1);
        go.performClick();
        settle();
        go.performClick();
        settle();
        assertEquals(3, server.table("lotteryDraws").size());
    }

    /** Rule: no draw when none is left, whether the screen knows it or only the server does. */
    @Test
    public void noDrawWhenNoneIsLeft() {
        LotteryActivity activity = open();
        for (int i = 0; i < 3; i++) addDraw("13800000001");
        wheel(activity).getChildAt(1).performClick();
        waitFor(() -> "您的抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        LotteryActivity again = open();
        assertEquals("您还有0次抽奖次数", again.frequencyTextView.getText().toString());
        wheel(again).getChildAt(1).performClick();
        assertEquals("您的抽奖次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.table("lotteryDraws").size());
    }

    /** Whether the winners ticker holds the line (Robolectric's switcher keeps it in either child). */
    private static boolean tickerShows(LotteryActivity activity, String line) {
        ViewGroup ticker = activity.autoScrollTextView1;
        return ((TextView) ticker.getChildAt(0)).getText().toString().equals(line) || ((TextView) ticker.getChildAt(1)).getText().toString().equals(line);
    }

    /** J104: the winners ticker shows the latest winners and is refreshed every 20 seconds. */
    @Test
    public void winnersTickerRefreshesEveryTwentySeconds() {
        LotteryActivity activity = open();
        waitFor(() -> tickerShows(activity, "lisi-10元代金券"));
        addDraw("张三");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> tickerShows(activity, "张三-喷雾器"));
    }

    /** J104: the ticker goes on refreshing after the screen comes back from a pause. */
    @Test
    public void winnersTickerRefreshesAfterAPause() {
        loginAs("13800000001");
        ActivityController<LotteryActivity> screen = Robolectric.buildActivity(LotteryActivity.class).setup();
        LotteryActivity activity = withWheel(screen.get());
        waitFor(() -> tickerShows(activity, "lisi-10元代金券"));
        screen.pause().resume();
        addDraw("张三");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> tickerShows(activity, "张三-喷雾器"));
    }

    /** J105, J106: the rules button shows the rules, my prizes opens the prize list of this lottery. */
    @Test
    public void rulesAndMyPrizes() {
        LotteryActivity activity = open();
        click(activity, R.id.rules);
        assertEquals("每位用户可抽奖3次，奖品在订单中发放。", dialogText(R.id.et_name).trim());
        click(activity, R.id.my_prize);
        assertEquals("1", next(activity).getStringExtra("activityGroupId"));
    }
}
