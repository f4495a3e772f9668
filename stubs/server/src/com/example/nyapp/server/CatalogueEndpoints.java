// Catalogue part of the shop server replacement (search keywords, product list and detail,
// discount packages): paths as UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class CatalogueEndpoints {
    /** ProductList's filter params and the product field each one matches. */
    private static final String[][] FILTERS = {{"business", "Business"}, {"preparation", "Dosageform"}, {"type", "Type"},
            {"SalesType", "Sales_Type"}, {"price", "Price"}, {"supplier_type", "Supplier_Type"}};
    private final ShopServer server;

    CatalogueEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Product/HotKeyword", this::hotKeyword);
        server.on("/Product/SuggestKeyword", this::suggestKeyword);
        server.on("/Product/ProductList", this::productList);
        server.on("/Product/ProductDetail", this::productDetail);
        server.on("/Product/DiscountPackage", this::discountPackage);
        server.on("/Seckill/IsSecKill", this::isSecKill);
    }

    /** The products on sale whose name, common name, type, business or maker contains the keyword. */
    private List<JsonObject> onSale(String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("On_Sale").getAsBoolean()) continue;
            for (String key : new String[]{"Pro_Name", "Common_Name", "Type", "Business", "Manuf_Name"}) {
                if (keyword == null || p.get(key).getAsString().contains(keyword)) {
                    list.add(p);
                    break;
                }
            }
        }
        return list;
    }

    /** Data: the common names of the six best sellers, comma separated. */
    private Object hotKeyword(Map<String, String> p) {
        List<JsonObject> list = onSale(null);
        list.sort(Comparator.comparingInt(o -> -o.get("Sales").getAsInt()));
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject o : list) if (words.size() < 6) words.add(o.get("Common_Name").getAsString());
        return ShopServer.reply(true, "", String.join(",", words));
    }

    /** Data: the product and common names that contain the keyword. */
    private Object suggestKeyword(Map<String, String> p) {
        Set<String> words = new LinkedHashSet<>();
        String keyword = p.getOrDefault("keyword", "");
        for (JsonObject o : onSale(keyword)) {
            for (String key : new String[]{"Pro_Name", "Common_Name"}) {
                if (o.get(key).getAsString().contains(keyword)) words.add(o.get(key).getAsString());
            }
        }
        return ShopServer.reply(true, "", words);
    }

    /** A filter's value of a product: the field as text, the sales type as 整件/零售, the price as its hundred ("100-200"). */
    private static String filterValue(JsonObject o, String field) {
        if (field.equals("Sales_Type")) return o.get(field).getAsInt() == 1 ? "整件" : "零售";
        if (!field.equals("Price")) return o.get(field).getAsString();
        int low = (int) (o.get(field).getAsDouble() / 100) * 100;
        return low + "-" + (low + 100);
    }

    /**
     * Data: {Products: the page of the keyword's products (特惠商品: the recommended ones) passing the chosen filters, sorted by sales or
     * price (num_asc, num_desc, price_asc, price_desc); Filters: each filter's values among the keyword's products}.
     */
    private Object productList(Map<String, String> p) {
        List<JsonObject> all = "特惠商品".equals(p.get("keyword")) ? HomeEndpoints.commended(server) : onSale(p.get("keyword")), list = new ArrayList<>();
        Map<String, Set<String>> filters = new LinkedHashMap<>();
        for (String[] f : FILTERS) filters.put(f[0], new TreeSet<>());
        for (JsonObject o : all) {
            boolean pass = true;
            for (String[] f : FILTERS) {
                String value = filterValue(o, f[1]);
                filters.get(f[0]).add(value);
                pass &= !p.containsKey(f[0]) || p.get(f[0]).equals(value);
            }
            if (pass) list.add(o);
        }
        String sort = p.getOrDefault("sort", "");
        if (!sort.isEmpty()) {
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.get(sort.startsWith("num") ? "Sales" : "Price").getAsDouble());
            list.sort(sort.endsWith("desc") ? by.reversed() : by);
        }
        int size = Integer.parseInt(p.getOrDefault("PageSize", "20")), from = (Integer.parseInt(p.getOrDefault("PageIndex", "1")) - 1) * size;
        JsonObject data = new JsonObject();
        data.add("Products", ShopServer.GSON.toJsonTree(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))));
        data.add("Filters", ShopServer.GSON.toJsonTree(filters));
        return ShopServer.reply(true, "", data);
    }

    /**
     * Data: the product with its pictures (Pic_Url when it has no Pics), stock for the region (areaId, else the
     * user's town; none where the product's Areas hold no prefix of it) and, asked with isSecKill 2, its
     * flash-sale price, times and rule ("seckillItems" and their session in "seckills").
     */
    private Object productDetail(Map<String, String> p) {
        JsonObject product = server.product(p.get("id"));
        if (product == null) return ShopServer.reply(false, "商品不存在", null);
        JsonObject d = product.deepCopy();
        if (!d.has("Pics")) {
            d.add("Pics", new JsonArray());
            d.getAsJsonArray("Pics").add(d.get("Pic_Url"));
        }
        JsonObject user = server.user(p);
        String area = p.getOrDefault("areaId", user == null ? "" : user.get("Town_Id").getAsString());
        if (!ShopServer.delivers(d, area)) d.addProperty("Stock", 0);
        JsonObject item = server.find("seckillItems", "Pro_Id", product.get("Id"));
        if ("2".equals(p.get("isSecKill")) && item != null) {
            for (String key : new String[]{"Seckill_Price", "SeckillItem_StartTime", "SeckillItem_EndTime"}) d.add(key, item.get(key));
            d.add("Seckill_Rule", server.find("seckills", "Id", item.get("Seckill_Id")).get("Seckill_Rule"));
        }
        return ShopServer.reply(true, "", d);
    }

    /** Whether the count may be bought now in the product's flash sale ("seckillItems": count less sold); Message "-2" (not running) or "-1" (sold out) picks the dialog. */
    private Object isSecKill(Map<String, String> p) {
        if (server.user(p) == null) return ShopServer.notLoggedIn();
        JsonObject item = server.runningSeckill(p.get("ProId"));
        if (item == null) return ShopServer.reply(false, "-2", null);
        boolean left = Integer.parseInt(p.getOrDefault("Count", "1")) <= item.get("Seckill_Count").getAsInt() - item.get("Sold_Count").getAsInt();
        return ShopServer.reply(left, left ? "" : "-1", null);
    }

    /**
     * Data: {ComboPackageList: the packages holding the product (proId), each with its products from the
     * catalogue, Total_Price their sum at the first tier and Package_Price that times the package's Discount}.
     */
    private Object discountPackage(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("discountPackages")) {
            JsonObject pack = e.getAsJsonObject(), out = new JsonObject();
            JsonArray pros = new JsonArray();
            double total = 0;
            boolean holds = false;
            for (JsonElement i : pack.getAsJsonArray("Products")) {
                JsonObject item = i.getAsJsonObject(), product = server.product(item.get("Pro_Id").getAsInt()), pro = item.deepCopy();
                holds |= item.get("Pro_Id").getAsString().equals(p.get("proId"));
                for (String key : new String[]{"Pro_Name", "Pic_Url", "Spec", "Price"}) pro.add(key, product.get(key));
                total += product.get("Price").getAsDouble() * item.get("Count").getAsInt();
                pros.add(pro);
            }
            if (!holds) continue;
            out.add("Id", pack.get("Id"));
            out.add("Name", pack.get("Name"));
            out.addProperty("Total_Price", total);
            out.addProperty("Package_Price", Math.round(total * pack.get("Discount").getAsDouble() * 100) / 100.0);
            out.add("ComboPackageProList", pros);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("ComboPackageList", list);
        return ShopServer.reply(true, "", data);
    }
}
