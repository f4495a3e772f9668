// Promotion part of the shop server replacement (flash sale, trials, festival, packages, crowdfunding,
// lottery and blind box, activity products): paths as UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class PromotionEndpoints {
    private final ShopServer server;
    private final Random random = new Random();

    PromotionEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Lottery/LuckDraw1", this::lotteryInfo);
        server.on("/Lottery/LuckyUser", this::luckyUsers);
        server.on("/Lottery/LotteryDraw", this::draw);
        server.on("/Lottery/PrizeList", this::prizes);
        server.on("/Seckill/SeckillList", this::seckills);
        server.on("/Seckill/SeckillProNum", this::seckillCount);
        server.on("/Trial/TrialInfoList", this::trial);
        server.on("/Trial/TrialApply", this::trialApply);
        server.on("/Trial/WinnersList", p -> trialApplications(p, true));
        server.on("/Trial/MyApplication", p -> trialApplications(p, false));
        server.on("/Act/CGJ", this::festival);
        server.on("/Act/CGJCountdown", this::festivalCountdowns);
        server.on("/Act/ComboPackageList", this::comboPackages);
        server.on("/Act/CrowdfundingList", p -> crowdfunding(null));
        server.on("/Act/CrowdfundingProductState", p -> crowdfunding(p.get("productId")));
        server.on("/Act/ActiveProductList", this::activeProducts);
    }

    /** The lottery of the asked type (the wheel, type "1", when none is asked; else the first there is) and the user's draws left. */
    private Object lotteryInfo(Map<String, String> p) {
        JsonObject lottery = server.find("lotteries", "Lottery_Type", p.getOrDefault("lottery_type", "1"));
        if (lottery == null && server.table("lotteries").size() > 0) lottery = server.table("lotteries").get(0).getAsJsonObject();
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

    /** The lottery's last 20 draws, newest first (User_Name, Prizes_Name). */
    private Object luckyUsers(Map<String, String> p) {
        List<JsonObject> draws = server.rows("lotteryDraws", "Lottery_Id", p.get("activityGroupId"));
        Collections.reverse(draws);
        return ShopServer.reply(true, "", draws.subList(0, Math.min(20, draws.size())));
    }

    /** One draw: a prize picked by its Weight, recorded in "lotteryDraws"; Errcode names the prize's Id. */
    private Object draw(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonObject lottery = server.find("lotteries", "Id", p.get("activityGroupId"));
        if (lottery == null || drawsLeft(lottery, user) == 0) return ShopServer.reply(false, "您的抽奖次数已用完", null);
        int total = 0;
        for (JsonElement e : lottery.getAsJsonArray("Prizes")) total += e.getAsJsonObject().get("Weight").getAsInt();
        int pick = random.nextInt(total);
        JsonObject prize = null;
        for (JsonElement e : lottery.getAsJsonArray("Prizes")) {
            prize = e.getAsJsonObject();
            if ((pick -= prize.get("Weight").getAsInt()) < 0) break;
        }
        JsonObject row = new JsonObject();
        row.addProperty("Id", server.nextId("lotteryDraws"));
        row.add("Lottery_Id", lottery.get("Id"));
        row.add("User_Name", user.get("User_Name"));
        row.add("Prizes_Name", prize.get("Prizes_Name"));
        row.addProperty("Add_Date", ShopServer.now());
        row.addProperty("State", "待发放");
        server.table("lotteryDraws").add(row);
        JsonObject data = new JsonObject();
        data.add("Errcode", prize.get("Id"));
        data.add("ProName", prize.get("Prizes_Name"));
        return ShopServer.reply(true, "", data);
    }

    /** The user's prizes of a lottery, newest first, paged (page from 1, limit). */
    private Object prizes(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject draw : server.rows("lotteryDraws", "Lottery_Id", p.get("activityGroupId"))) {
            if (draw.get("User_Name").equals(user.get("User_Name"))) mine.add(0, draw);
        }
        int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        int from = Math.min(mine.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * limit);
        JsonObject data = new JsonObject();
        data.add("LotteryWinningList", ShopServer.GSON.toJsonTree(mine.subList(from, Math.min(mine.size(), from + limit))));
        return ShopServer.reply(true, "", data);
    }

    /** The flash-sale sessions not over yet, each with its items and their products. */
    private Object seckills(Map<String, String> p) {
        JsonArray sessions = new JsonArray();
        for (JsonElement e : server.table("seckills")) {
            JsonObject info = e.getAsJsonObject();
            if (time(info, "Seckill_EndTime").isBefore(LocalDateTime.now())) continue;
            JsonArray items = new JsonArray();
            for (JsonObject item : server.rows("seckillItems", "Seckill_Id", info.get("Id"))) items.add(withProduct(item));
            JsonObject session = new JsonObject();
            session.add("SeckillInfo", info);
            session.add("SeckillItemProList", items);
            sessions.add(session);
        }
        return ShopServer.reply(true, "", sessions);
    }

    /** The sold count of a flash-sale item, keyed "Seckill" + its product id. */
    private Object seckillCount(Map<String, String> p) {
        JsonObject item = server.find("seckillItems", "Id", p.get("SeckillInfoId"));
        if (item == null) return ShopServer.reply(false, "秒杀商品不存在", null);
        JsonObject data = new JsonObject();
        data.addProperty("Seckill" + item.get("Pro_Id").getAsInt(), item.get("Sold_Count").getAsString());
        return ShopServer.reply(true, "", data);
    }

    /** The current trial (the last in "trials") with its products, their applications and whether the user applied. */
    private Object trial(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonArray trials = server.table("trials");
        JsonObject trial = trials.get(trials.size() - 1).getAsJsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject item : server.rows("trialItems", "Trial_Id", trial.get("Id"))) {
            JsonObject line = withProduct(item);
            List<JsonObject> applies = server.rows("trialApplies", "Item_Id", item.get("Id"));
            line.addProperty("Apply_Count", applies.size());
            line.addProperty("Is_Apply", applied(applies, user));
            items.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("TrialInfo", trial);
        data.add("ProductInfoList", items);
        return ShopServer.reply(true, "", data);
    }

    /** Applies for a trial product (applyId); once per user and product. */
    private Object trialApply(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonObject item = server.find("trialItems", "Id", p.get("applyId"));
        if (item == null || applied(server.rows("trialApplies", "Item_Id", item.get("Id")), user)) return ShopServer.reply(false, "您已申请过该试用", null);
        JsonObject row = new JsonObject();
        row.addProperty("Id", server.nextId("trialApplies"));
        row.add("Trial_Id", item.get("Trial_Id"));
        row.add("Item_Id", item.get("Id"));
        row.add("Pro_Id", item.get("Pro_Id"));
        row.add("User_Name", user.get("User_Name"));
        row.addProperty("Apply_Date", ShopServer.now());
        row.addProperty("State", "审核中");
        server.table("trialApplies").add(row);
        return ShopServer.reply(true, "申请成功，请等待审核", null);
    }

    private static boolean applied(List<JsonObject> applies, JsonObject user) {
        for (JsonObject a : applies) if (a.get("User_Name").equals(user.get("User_Name"))) return true;
        return false;
    }

    /** The winners of the previous round (historyGroupId) or the user's applications in this one (groupId). */
    private Object trialApplications(Map<String, String> p, boolean winners) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonArray list = new JsonArray();
        for (JsonObject a : server.rows("trialApplies", "Trial_Id", p.get(winners ? "historyGroupId" : "groupId"))) {
            if (winners ? a.get("State").getAsString().equals("已中奖") : a.get("User_Name").equals(user.get("User_Name"))) list.add(withProduct(a));
        }
        JsonObject data = new JsonObject();
        data.add(winners ? "WinningData" : "MyApplyData", list);
        data.add(winners ? "MyApplyData" : "WinningData", new JsonArray());
        return ShopServer.reply(true, "", data);
    }

    /** The festival page: its pictures ("festivalPhotos"), the hot sale ("Two") and the specials ("First") of "festivalProducts"; none, no festival. */
    private Object festival(Map<String, String> p) {
        if (server.table("festivalProducts").size() == 0) return ShopServer.reply(false, "采购节暂未开始", null);
        JsonObject data = new JsonObject();
        for (JsonElement e : server.table("festivalPhotos")) data.add("ActPhoto" + e.getAsJsonObject().get("Photo").getAsInt(), e.getAsJsonObject().get("Pic_Url"));
        for (String section : new String[]{"Two", "First"}) {
            JsonArray list = new JsonArray();
            for (JsonObject row : server.rows("festivalProducts", "Section", section)) list.add(server.product(row.get("Pro_Id")));
            data.add(section, list);
        }
        return ShopServer.reply(true, "", data);
    }

    /** The festival's countdown sessions: seconds to each one's end, Existence 1 once ended or sold out. */
    private Object festivalCountdowns(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("festivalCountdowns")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject product = server.product(row.get("ProId"));
            long seconds = Math.max(0, Duration.between(LocalDateTime.now(), time(row, "End_Time")).getSeconds());
            row.addProperty("Seconds", seconds);
            row.addProperty("Existence", seconds == 0 || product.get("Stock").getAsInt() == 0 ? 1 : 0);
            JsonObject vpb = new JsonObject();
            for (String key : new String[]{"Marketing_Type", "Pic_Url", "Pro_Name"}) vpb.add(key, product.get(key));
            vpb.addProperty("Spec", product.get("Spec").getAsString() + "/" + product.get("Unit").getAsString());
            vpb.add("Price", row.get("Price"));
            row.add("Vpb", vpb);
            list.add(row);
        }
        return ShopServer.reply(true, "", list);
    }

    /**
     * The combination packages: the discount packages ("discountPackages"), each under its first product, priced
     * at its products' catalogue prices against its package price (that sum times its Discount).
     */
    private Object comboPackages(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("discountPackages")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.add("Pro_Id", row.getAsJsonArray("Products").get(0).getAsJsonObject().get("Pro_Id"));
            JsonObject pack = withProduct(row);
            double price = 0;
            for (JsonElement i : row.getAsJsonArray("Products")) {
                price += server.product(i.getAsJsonObject().get("Pro_Id")).get("Price").getAsDouble() * i.getAsJsonObject().get("Count").getAsInt();
            }
            pack.addProperty("Price", price);
            pack.addProperty("Package_Price", Math.round(price * row.get("Discount").getAsDouble() * 100) / 100.0);
            list.add(pack);
        }
        JsonObject data = new JsonObject();
        data.add("ComboPackageList", list);
        return ShopServer.reply(true, "", data);
    }

    /** The crowdfunding products (or the one asked), each purchasable (Result) only between StartDays and EndDays. */
    private Object crowdfunding(String productId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("crowdfundings")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (productId != null && !productId.equals(item.get("ProductId").getAsString())) continue;
            item.addProperty("Result", ShopServer.running(item, "StartDays", "EndDays"));
            item.add("Pic_Url", server.product(item.get("ProductId").getAsString().split(",")[0]).get("Pic_Url"));
            list.add(item);
        }
        return ShopServer.reply(true, "", list);
    }

    /** The products of an activity list ("activeProducts" of the type asked). */
    private Object activeProducts(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject row : server.rows("activeProducts", "Type", p.get("type"))) list.add(server.product(row.get("Pro_Id")));
        return ShopServer.reply(true, "", list);
    }

    /** A copy of the row with its product's (Pro_Id) name, picture, spec, unit and price before its own fields. */
    private JsonObject withProduct(JsonObject row) {
        JsonObject product = server.product(row.get("Pro_Id")), line = new JsonObject();
        for (String key : new String[]{"Pro_Name", "Pic_Url", "Spec", "Unit", "Price"}) line.add(key, product.get(key));
        for (Map.Entry<String, JsonElement> e : row.entrySet()) line.add(e.getKey(), e.getValue());
        return line;
    }

    private static LocalDateTime time(JsonObject row, String key) {
        return LocalDateTime.parse(row.get(key).getAsString());
    }
}
