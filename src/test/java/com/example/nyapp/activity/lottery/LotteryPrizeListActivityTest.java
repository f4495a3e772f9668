/*
 * Checks the prize list of one lottery, opened with activityGroupId 1. A prize added to the
 * server's draws shows as the top row. A second prize, dated a day later, moves to the top after a
 * refresh. Loading more then ends with a toast.
 */
package com.example.nyapp.activity.lottery;

import android.content.Intent;

import com.example.nyapp.PromotionTest;
import com.example.nyapp.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class LotteryPrizeListActivityTest extends PromotionTest {
    /** J107: my prizes of the lottery, newest first, reloaded on a pull; loading more tells the end. */
    @Test
    public void listsMyPrizesAndTellsTheEnd() {
        loginAs("13800000001");
        server.table("lotteryDraws").add(JsonParser.parseString("{\"Lottery_Id\": 1, \"User_Name\": \"13800000001\", \"Prizes_Name\": \"喷雾器\", \"Add_Date\": \"2026-12-01T08:00:00\", \"State\": \"待发放\"}"));
        LotteryPrizeListActivity activity = start(LotteryPrizeListActivity.class, new Intent().putExtra("activityGroupId", "1"));
        // The row view only holds tv_userName once the adapter has bound the server's reply.
        waitFor(() -> row(activity.mSwipeTarget, 0).findViewById(R.id.tv_userName) != null);
        assertEquals("喷雾器\n2026-12-01T08:00:00", text(row(activity.mSwipeTarget, 0), R.id.tv_userName));
        assertEquals("待发放", text(row(activity.mSwipeTarget, 0), R.id.tv_title));
        server.table("lotteryDraws").add(JsonParser.parseString("{\"Lottery_Id\": 1, \"User_Name\": \"13800000001\", \"Prizes_Name\": \"5元代金券\", \"Add_Date\": \"2026-12-02T08:00:00\", \"State\": \"待发放\"}"));
        // Setting refreshing on the swipe layout acts as a pull and makes the screen fetch the
        // list again.
        activity.mSwipeToLoadLayout.setRefreshing(true);
        waitFor(() -> activity.mSwipeTarget.getChildCount() == 2);
        // The prize dated a day later now leads, so the list runs newest first.
        assertEquals("5元代金券\n2026-12-02T08:00:00", text(row(activity.mSwipeTarget, 0), R.id.tv_userName));
        // Asking for more past the last page only toasts the end.
        activity.mSwipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
