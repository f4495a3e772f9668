// Promotion part of the shop server replacement (flash sale, trials, festival, packages, crowdfunding,
// lottery and blind box, activity products): paths as UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PromotionEndpoints {
    private final ShopServer server;

    PromotionEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Lottery/LuckDraw1", this::lotteryInfo);
    }

    /** The lottery of the asked type (the wheel, type "1", when none is asked) and the user's draws left. */
    private Object lotteryInfo(Map<String, String> p) {
        JsonObject lottery = server.find("lotteries", "Lottery_Type", p.getOrDefault("lottery_type", "1"));
        if (lottery == null) return ShopServer.reply(false, "暂无抽奖活动", null);
        JsonObject info = lottery.deepCopy();
        info.remove("Prizes");
        JsonObject data = new JsonObject();
        data.add("vLotteryInfo", info);
        data.add("vlotteryPrizesRulesList", lottery.get("Prizes"));
        data.addProperty("LotteryNumber", drawsLeft(lottery, server.user(p)));
        data.addProperty("ImageSite", "http://localhost:" + server.port() + "/");
        return ShopServer.reply(true, "", data);
    }

    /** The lottery's draws per user less the user's draws recorded in "lotteryDraws"; 0 when logged out. */
    int drawsLeft(JsonObject lottery, JsonObject user) {
        if (user == null) return 0;
        int used = 0;
        for (JsonElement e : server.table("lotteryDraws")) {
            JsonObject draw = e.getAsJsonObject();
            if (draw.get("Lottery_Id").getAsInt() == lottery.get("Id").getAsInt()
                    && draw.get("User_Name").getAsString().equals(user.get("User_Name").getAsString())) used++;
        }
        return Math.max(0, lottery.get("Draws").getAsInt() - used);
    }
}
