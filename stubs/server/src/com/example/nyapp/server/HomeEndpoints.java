// Home part of the shop server replacement (start-up, the five main tabs, the cart): paths as
// UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private final ShopServer server;

    HomeEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Cart/GetCart", this::cart);
        server.on("/Home/AdResource", this::ads);
        server.on("/Home/CommendPro", p -> ShopServer.reply(true, "", commended(server)));
        server.on("/Home/WorkStationPro", this::workstation);
        server.on("/Home/FloatIsShow", this::floatIsShow);
        server.on("/Home/CloseFloat", this::closeFloat);
        server.on("/Home/Configure", this::configure);
        server.on("/Home/GPS", this::gps);
        server.on("/Product/Classification", this::classification);
        server.on("/User/MyNY", this::myNY);
        server.on("/User/SignIn", this::signIn);
    }

    /**
     * The "ads" rows of each asked keyword (欢迎页, 菜单栏, 轮播, 中部导航, the product sections...), [] for a
     * keyword with none; a row with a Pro_id takes name, spec, picture, price and marketing type from the catalogue.
     * Type (MainActivity.onHomeClick): 0 product id, 1 list keyword, 2 web page, 3 page code, 4 crowdfunding page.
     */
    private Object ads(Map<String, String> p) {
        JsonObject data = new JsonObject();
        for (String keyword : p.getOrDefault("keyword", "").split(",")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.table("ads")) {
                JsonObject ad = e.getAsJsonObject().deepCopy();
                if (!ad.get("Keyword").getAsString().equals(keyword)) continue;
                ad.addProperty("Url", page(ad.get("Url").getAsString()));
                JsonObject product = ad.has("Pro_id") ? server.product(ad.get("Pro_id").getAsInt()) : null;
                if (product != null) {
                    ad.add("Pro_Name", product.get("Pro_Name"));
                    ad.add("Pro_Spec", product.get("Spec"));
                    ad.add("Pro_img", product.get("Pic_Url"));
                    ad.add("Price", product.get("Price"));
                    ad.addProperty("PriceCompany", "元/" + product.get("Unit").getAsString());
                    ad.add("Visible_Set", product.get("Visible_Set"));
                    ad.add("Marketing_Type", product.get("Marketing_Type"));
                }
                list.add(ad);
            }
            data.add(keyword, list);
        }
        return ShopServer.reply(true, "", data);
    }

    /** Recommended: the four best-selling products on sale (热销推荐; its 更多 lists them as the keyword 特惠商品). */
    static List<JsonObject> commended(ShopServer server) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("products")) {
            if (e.getAsJsonObject().get("On_Sale").getAsBoolean()) list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("Sales").getAsInt()).reversed());
        return list.subList(0, Math.min(4, list.size()));
    }

    /** The workstation of the user's county and its products on sale. */
    private Object workstation(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonObject station = server.find("workstations", "County_Id", user.get("County_Id").getAsInt());
        if (station == null) return ShopServer.reply(false, "您所在地区暂无工作站", null);
        JsonObject data = station.deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement id : station.getAsJsonArray("Pro_Ids")) {
            JsonObject product = server.product(id.getAsInt());
            if (product != null && product.get("On_Sale").getAsBoolean()) products.add(product);
        }
        data.add("PbExt", products);
        return ShopServer.reply(true, "", data);
    }

    /** The floating ad (configure "Float") unless this user, or this address when logged out, closed it. */
    private Object floatIsShow(Map<String, String> p) {
        JsonObject ad = server.find("configure", "Type", "Float");
        JsonObject o = ShopServer.reply(ad != null, "", null);
        o.addProperty("Is_Show", ad != null && ad.get("Is_Show").getAsBoolean() && server.find("floatClosed", "Key", viewer(p)) == null);
        o.add("Url", ad == null ? null : ad.get("Url"));
        return o;
    }

    private Object closeFloat(Map<String, String> p) {
        JsonObject row = new JsonObject();
        row.addProperty("Key", viewer(p));
        server.table("floatClosed").add(row);
        return ShopServer.reply(true, "", null);
    }

    private static String viewer(Map<String, String> p) {
        return p.getOrDefault("loginKey", p.getOrDefault("myIp", p.getOrDefault("deviceId", "")));
    }

    /** A setting by type (QA: the contact page, Inviter: the inviter campaign, Float: the floating ad). */
    private Object configure(Map<String, String> p) {
        JsonObject row = server.find("configure", "Type", p.get("type"));
        if (row == null) return ShopServer.reply(false, "暂无配置", null);
        JsonObject data = row.deepCopy();
        data.addProperty("Url", page(row.get("Url").getAsString()));
        return ShopServer.reply(true, "", data);
    }

    /** A path ("/Article/1") is a page of this server's web side. */
    private String page(String url) {
        return url.startsWith("/") ? "http://localhost:" + server.port() + url : url;
    }

    private static final String[] LEVELS = {"Province", "City", "County", "Town", "Village"};

    /** The village of the region tree ("regions"; with its town, county, city and province) whose names the address text holds most of. */
    private Object gps(Map<String, String> p) {
        String addr = p.getOrDefault("addr", "");
        JsonObject best = null;
        int most = 0;
        for (JsonElement e : server.table("regions")) {
            JsonObject chain = new JsonObject();
            int found = 0, level = LEVELS.length;
            for (JsonObject r = e.getAsJsonObject(); r != null && level > 0; r = server.find("regions", "Id", r.get("Parent_Id").getAsInt())) {
                chain.add(LEVELS[--level] + "_Id", r.get("Id"));
                chain.add(LEVELS[level] + "_Name", r.get("Name"));
                if (addr.contains(r.get("Name").getAsString())) found++;
            }
            if (level == 0 && found > most) {
                most = found;
                best = chain;
            }
        }
        return best == null ? ShopServer.reply(false, "未能识别所在地区", null) : ShopServer.reply(true, "", best);
    }

    /** The category tree: top categories (Parent_Id 0), each with its Children. */
    private Object classification(Map<String, String> p) {
        JsonArray tree = new JsonArray();
        for (JsonElement e : server.table("categories")) {
            if (e.getAsJsonObject().get("Parent_Id").getAsInt() != 0) continue;
            JsonObject top = e.getAsJsonObject().deepCopy();
            JsonArray children = new JsonArray();
            for (JsonElement c : server.table("categories")) {
                if (c.getAsJsonObject().get("Parent_Id").getAsInt() == top.get("Id").getAsInt()) children.add(c);
            }
            top.add("Children", children);
            tree.add(top);
        }
        return ShopServer.reply(tree.size() > 0, tree.size() > 0 ? "" : "暂无商品分类", tree);
    }

    /** The My tab: the user, the counts of unpaid (State 2) and to-receive (State 4) orders, signed in today. */
    private Object myNY(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"User_Name", "NickName", "HeadImage", "Identity", "User_Money", "Earnings", "Pro_Visible_Set"}) {
            data.add(key, user.get(key));
        }
        int unPaid = 0, unReceived = 0;
        for (JsonElement e : server.table("orders")) {
            if (!e.getAsJsonObject().get("User_Name").equals(user.get("User_Name"))) continue;
            int state = e.getAsJsonObject().get("State").getAsInt();
            unPaid += state == 2 ? 1 : 0;
            unReceived += state == 4 ? 1 : 0;
        }
        data.addProperty("UnPaymentNum", unPaid);
        data.addProperty("UnReceivingNum", unReceived);
        data.addProperty("Is_SignIn", signedToday(user));
        return ShopServer.reply(true, "", data);
    }

    /** Daily sign-in: once a day, 5 助农币 in "coinLogs". */
    private Object signIn(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (signedToday(user)) return ShopServer.reply(false, "今日已签到", null);
        JsonObject log = new JsonObject();
        log.add("User_Name", user.get("User_Name"));
        log.addProperty("Amount", 5);
        log.addProperty("Remark", SIGN_IN);
        log.addProperty("Add_Date", ShopServer.now());
        server.table("coinLogs").add(log);
        return ShopServer.reply(true, "签到成功，获得5助农币", null);
    }

    private static final String SIGN_IN = "每日签到";

    private boolean signedToday(JsonObject user) {
        String today = LocalDateTime.now().toLocalDate().toString();
        for (JsonElement e : server.table("coinLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("User_Name").equals(user.get("User_Name")) && log.get("Remark").getAsString().equals(SIGN_IN)
                    && log.get("Add_Date").getAsString().startsWith(today)) return true;
        }
        return false;
    }

    /**
     * Prices the app's local cart (CartItem: [{Id, Count, Is_Submit}]) from the catalogue: products on
     * sale at the list (first tier) price, the saving of the count's tier as Earn_Price (省钱), a running
     * flash sale's item at its flash price; products
     * off sale (or gone) apart with an empty PriceList. IsSeckillPro "1" when a checked product is in a
     * running flash sale; Special_offer names checked special-price products (Marketing_Type 6).
     */
    private Object cart(Map<String, String> p) {
        JsonArray valid = new JsonArray(), invalid = new JsonArray();
        boolean seckill = false;
        StringBuilder special = new StringBuilder();
        for (JsonElement e : JsonParser.parseString(p.getOrDefault("CartItem", "[]")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            int count = item.get("Count").getAsInt();
            boolean checked = item.has("Is_Submit") && item.get("Is_Submit").getAsBoolean();
            JsonObject product = server.product(item.get("Id").getAsInt());
            JsonObject line = new JsonObject();
            line.addProperty("Pro_Id", item.get("Id").getAsInt());
            line.addProperty("Count", count);
            line.addProperty("Is_Submit", checked);
            line.addProperty("is_Submit", checked);
            if (product == null || !product.get("On_Sale").getAsBoolean()) {
                if (product != null) copy(product, line);
                line.add("PriceList", new JsonArray());
                invalid.add(line);
                continue;
            }
            copy(product, line);
            JsonArray tiers = product.getAsJsonArray("PriceList");
            double price = tiers.get(0).getAsJsonObject().get("Price").getAsDouble(), first = price;
            for (JsonElement t : tiers) {
                if (count >= t.getAsJsonObject().get("Min_Count").getAsInt()) price = t.getAsJsonObject().get("Price").getAsDouble();
            }
            JsonObject flash = server.runningSeckill(product.get("Id"));
            if (flash != null) first = price = flash.get("Seckill_Price").getAsDouble();
            line.addProperty("Price", first);
            line.add("PriceList", tiers);
            line.addProperty("Free_Price", 0);
            line.addProperty("Earn_Price", Math.round((first - price) * count * 100) / 100.0);
            int type = product.get("Marketing_Type").getAsInt();
            seckill |= checked && flash != null;
            if (checked && type == 6) special.append(special.length() > 0 ? "、" : "").append(product.get("Pro_Name").getAsString());
            valid.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("Product", valid);
        data.add("InvalidProduct", invalid);
        data.addProperty("Special_offer", special.length() == 0 ? "" : "订单中的" + special + "为特价商品，不参与其他优惠，是否继续？");
        JsonObject reply = ShopServer.reply(true, "", data);
        reply.addProperty("IsSeckillPro", seckill ? "1" : "0");
        return reply;
    }

    private static void copy(JsonObject product, JsonObject line) {
        for (String key : new String[]{"Pro_Name", "Common_Name", "Total_Content", "Dosageform", "Pic_Url", "Spec", "Unit",
                "Manuf_Name", "Stock", "Sales_Type", "Marketing_Type"}) {
            line.add(key, product.get(key));
        }
    }
}
