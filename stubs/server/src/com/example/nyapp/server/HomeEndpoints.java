// Home part of the shop server replacement (start-up, the five main tabs, the cart): paths as
// UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class HomeEndpoints {
    private final ShopServer server;

    HomeEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Cart/GetCart", this::cart);
    }

    /**
     * Prices the app's local cart (CartItem: [{Id, Count, Is_Submit}]) from the catalogue: products on
     * sale at the tier price for the count, the savings against the first tier as Earn_Price; products
     * off sale (or gone) apart with an empty PriceList. IsSeckillPro "1" when a checked product is in a
     * flash sale (Marketing_Type 2); Special_offer names checked special-price products (Marketing_Type 6).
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
            line.addProperty("Price", price);
            line.add("PriceList", tiers);
            line.addProperty("Free_Price", 0);
            line.addProperty("Earn_Price", Math.round((first - price) * count * 100) / 100.0);
            int type = product.get("Marketing_Type").getAsInt();
            seckill |= checked && type == 2;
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
