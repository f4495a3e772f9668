// Order part of the shop server replacement (checkout, addresses, regions, stock, orders,
// payment, logistics): paths as UrlContact names them, answers computed from the store.
// Tables: regions (five levels under the root 1, Freight on provinces), addresses, coupons,
// orders (State 1 待改运费, 2 待支付, 3 待发货, 4 已发货, 5 已完成, 6 已取消; Express = tracking
// rows) and payments (third-party payments started, never confirmed by a channel stand-in).
package com.example.nyapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves checkout, addresses, orders and payment, scoping rows to the user through the loginKey,
 * which mine() compares with User_Name. sums() and price() value a cart from each product's
 * PriceList tiers, or from its flash price while a sale runs. submitOrder stores the order, takes
 * stock and sale counts through take(line, 1), marks the coupon used and logs the coin deduction.
 * Cancelling in processing undoes each of these with take(line, -1) and refunds any balance paid.
 * payState can settle an order from the balance alone and move it to State 3, while paySubmit only
 * records a payments row and nothing in this class ever sets its Paid to true.
 */
final class OrderEndpoints {
    static final String[] STATES = {"", "待改运费", "待支付", "待发货", "已发货", "已完成", "已取消"};
    private final ShopServer server;

    OrderEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Address/GetAddress", p -> ShopServer.reply(true, "", server.rows("regions", "Parent_Id", p.get("parentId"))));
        server.on("/Order/GetAddressList", p -> user(p) == null ? ShopServer.notLoggedIn() : ShopServer.reply(true, "", addresses(p)));
        server.on("/Order/CheckOut", this::checkOut);
        server.on("/Order/AddAddress", this::addAddress);
        server.on("/Order/SetDefaultAddress", this::setDefault);
        server.on("/Order/DelAddress", this::delAddress);
        server.on("/Order/PayCoupon", this::payCoupon);
        server.on("/Order/CheckCouponItem", this::checkCoupon);
        server.on("/Order/CheckStock", this::checkStock);
        server.on("/Order/SubmitOrder", this::submitOrder);
        server.on("/Order/MyOrder", this::myOrder);
        server.on("/Order/OrderProcessing", this::processing);
        server.on("/Order/OrderDetail", this::detail);
        server.on("/Order/Express", this::express);
        server.on("/Pay/PayIndex", this::payIndex);
        server.on("/Pay/PayBalance", p -> user(p) == null ? ShopServer.notLoggedIn()
                : ShopServer.reply(true, String.format("%.2f", user(p).get("User_Money").getAsDouble()), null));
        server.on("/Pay/UserMoneyFlag", this::moneyFlag);
        server.on("/Pay/PayState", this::payState);
        server.on("/Pay/PayOrderList", this::payOrderList);
        server.on("/api/Pay/PaySubmit", this::paySubmit);
    }

    private JsonObject user(Map<String, String> p) {
        return server.user(p);
    }

    /** The user's addresses, the default one first. */
    private JsonArray addresses(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.rows("addresses", "User_Name", p.get("loginKey"))) {
            if (e.getAsJsonObject().get("Is_Default").getAsBoolean()) list.add(e);
        }
        for (JsonElement e : server.rows("addresses", "User_Name", p.get("loginKey"))) {
            if (!list.contains(e)) list.add(e);
        }
        return list;
    }

    /** A row of the table that belongs to the request's user, or null. */
    private JsonObject mine(String table, Object id, Map<String, String> p) {
        JsonObject row = server.find(table, "Id", id);
        return row != null && row.get("User_Name").getAsString().equals(p.get("loginKey")) ? row : null;
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** Checkout info: the default address (an empty one, Id 0, when the user has none) and the invoice line. */
    private Object checkOut(Map<String, String> p) {
        if (user(p) == null) return ShopServer.notLoggedIn();
        JsonArray list = addresses(p);
        JsonObject data = new JsonObject();
        data.addProperty("IsApplying", false);
        data.addProperty("ApplyMessage", "");
        data.addProperty("InvoiceMessage", "不开发票");
        data.add("Address", list.size() > 0 ? list.get(0) : new JsonObject());
        return ShopServer.reply(true, "", data);
    }

    /** Adds (Id empty) or edits an address; one without a town is kept as incomplete (State 2). Data: its id. */
    private Object addAddress(Map<String, String> p) {
        if (user(p) == null) return ShopServer.notLoggedIn();
        for (String key : new String[]{"Receive_Name", "Receive_Phone", "Receive_Address", "Province_Id", "City_Id", "County_Id"}) {
            if (!p.containsKey(key) || p.get(key).equals("0")) return ShopServer.reply(false, "请填写完整的收货地址", null);
        }
        JsonObject row = p.containsKey("Id") ? mine("addresses", p.get("Id"), p) : new JsonObject();
        if (row == null) return ShopServer.reply(false, "地址不存在", null);
        if (!p.containsKey("Id")) {
            row.addProperty("Id", server.nextId("addresses"));
            row.addProperty("User_Name", p.get("loginKey"));
            row.addProperty("Is_Default", server.rows("addresses", "User_Name", p.get("loginKey")).size() == 0);
            server.table("addresses").add(row);
        }
        for (String key : new String[]{"Receive_Name", "Receive_Phone", "Receive_Address", "Province_Name", "City_Name", "County_Name", "Town_Name"}) {
            row.addProperty(key, p.get(key));
        }
        for (String key : new String[]{"Province_Id", "City_Id", "County_Id", "Town_Id"}) {
            row.addProperty(key, Integer.parseInt(p.getOrDefault(key, "0")));
        }
        row.addProperty("Vallage_Id", Integer.parseInt(p.getOrDefault("Village_Id", "0")));
        row.addProperty("Vallage_Name", p.get("Village_Name"));
        row.addProperty("State", row.get("Town_Id").getAsInt() == 0 ? 2 : 1);
        return ShopServer.reply(true, "保存成功", row.get("Id").getAsInt());
    }

    private Object setDefault(Map<String, String> p) {
        if (mine("addresses", p.get("receiveId"), p) == null) return ShopServer.reply(false, "地址不存在", null);
        for (JsonElement e : server.rows("addresses", "User_Name", p.get("loginKey"))) {
            e.getAsJsonObject().addProperty("Is_Default", e.getAsJsonObject().get("Id").getAsString().equals(p.get("receiveId")));
        }
        return ShopServer.reply(true, "设置成功", null);
    }

    /** Deletes an address; when it was the default, the user's first other address becomes the default. */
    private Object delAddress(Map<String, String> p) {
        JsonObject row = mine("addresses", p.get("addrId"), p);
        if (row == null) return ShopServer.reply(false, "地址不存在", null);
        server.table("addresses").remove(row);
        List<JsonObject> left = server.rows("addresses", "User_Name", p.get("loginKey"));
        if (row.get("Is_Default").getAsBoolean() && left.size() > 0) left.get(0).addProperty("Is_Default", true);
        return ShopServer.reply(true, "删除成功", null);
    }

    /**
     * Sums a CartItem list ([{Id, Count, ...}]) as /Cart/GetCart prices it: Total at the list (first tier) price,
     * the tier savings (Earn wholesale, LsEarn retail), Special (a special-price product).
     */
    private JsonObject sums(JsonArray items) {
        double total = 0, earn = 0, lsEarn = 0;
        boolean special = false;
        for (JsonElement e : items) {
            JsonObject product = server.product(e.getAsJsonObject().get("Id").getAsInt());
            int count = e.getAsJsonObject().get("Count").getAsInt();
            double first = product.getAsJsonArray("PriceList").get(0).getAsJsonObject().get("Price").getAsDouble(), price = price(product, count);
            if (server.runningSeckill(product.get("Id")) != null) first = price;
            total += first * count;
            if (product.get("Sales_Type").getAsInt() == 2) lsEarn += (first - price) * count;
            else earn += (first - price) * count;
            special |= product.get("Marketing_Type").getAsInt() == 6;
        }
        JsonObject sums = new JsonObject();
        sums.addProperty("Total", round(total));
        sums.addProperty("Earn", round(earn));
        sums.addProperty("LsEarn", round(lsEarn));
        sums.addProperty("Special", special);
        return sums;
    }

    /** The tier price of the product for the count; its flash price while its flash sale runs. */
    private double price(JsonObject product, int count) {
        JsonObject seckill = server.runningSeckill(product.get("Id"));
        if (seckill != null) return seckill.get("Seckill_Price").getAsDouble();
        double price = 0;
        for (JsonElement t : product.getAsJsonArray("PriceList")) {
            if (price == 0 || count >= t.getAsJsonObject().get("Min_Count").getAsInt()) price = t.getAsJsonObject().get("Price").getAsDouble();
        }
        return price;
    }

    private static JsonArray cart(Map<String, String> p) {
        return JsonParser.parseString(p.getOrDefault("CartItem", "[]")).getAsJsonArray();
    }

    /** Why the coupon can't be used on the cart, or null: unknown or used, the amount below its threshold, a special-price product. */
    private String couponRefusal(JsonObject coupon, JsonObject sums) {
        if (coupon == null || coupon.get("Used").getAsBoolean()) return "优惠券不可用";
        if (sums.get("Total").getAsDouble() < coupon.get("Low_Money").getAsDouble()) return "未达到优惠券使用金额";
        return sums.get("Special").getAsBoolean() ? "特价商品不参与其他优惠" : null;
    }

    /** The user's coupons usable for the cart. */
    private Object payCoupon(Map<String, String> p) {
        if (user(p) == null) return ShopServer.notLoggedIn();
        JsonObject sums = sums(cart(p));
        JsonArray usable = new JsonArray();
        for (JsonElement e : server.rows("coupons", "User_Name", p.get("loginKey"))) {
            if (couponRefusal(e.getAsJsonObject(), sums) == null) usable.add(e);
        }
        return ShopServer.reply(true, "", usable);
    }

    private Object checkCoupon(Map<String, String> p) {
        JsonObject sums = sums(cart(p));
        String refusal = couponRefusal(mine("coupons", p.get("CouponId"), p), sums);
        if (refusal != null) return ShopServer.reply(false, refusal, null);
        JsonObject data = new JsonObject();
        data.addProperty("SumFree_Price", 0);
        data.addProperty("LSSumFree_Price", 0);
        data.add("SumGenerEarn_Price", sums.get("Earn"));
        data.add("LsSumGenerEarn_Price", sums.get("LsEarn"));
        return ShopServer.reply(true, "", data);
    }

    /** Products of the cart the store can't deliver to the region (gone, off sale, short of stock or not delivered there). */
    private JsonArray stockOut(JsonArray items, StringBuilder names, String area) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject product = server.product(e.getAsJsonObject().get("Id").getAsInt());
            if (product == null || !product.get("On_Sale").getAsBoolean() || product.get("Stock").getAsInt() < e.getAsJsonObject().get("Count").getAsInt()
                    || !ShopServer.delivers(product, area)) {
                out.add(e.getAsJsonObject().get("Id"));
                if (product != null) names.append(names.length() > 0 ? "、" : "").append(product.get("Pro_Name").getAsString());
            }
        }
        return out;
    }

    /** The user's 助农币: the sum of their coin movements. */
    private double coins(String userName) {
        double sum = 0;
        for (JsonElement e : server.rows("coinLogs", "User_Name", userName)) sum += e.getAsJsonObject().get("Amount").getAsDouble();
        return sum;
    }

    /** The province's freight (one delivery mode, Id 1). */
    private double freight(Object provinceId) {
        JsonObject province = server.find("regions", "Id", provinceId);
        return province == null || !province.has("Freight") ? 0 : province.get("Freight").getAsDouble();
    }

    /** Stock, freight and coin deduction for the cart sent to the chosen address. */
    private Object checkStock(Map<String, String> p) {
        if (user(p) == null) return ShopServer.notLoggedIn();
        StringBuilder names = new StringBuilder();
        JsonArray out = stockOut(cart(p), names, p.getOrDefault("townId", ""));
        JsonObject logistics = new JsonObject(), coins = new JsonObject(), data = new JsonObject();
        logistics.addProperty("Id", 1);
        logistics.addProperty("Logistics", freight(p.get("provinceId")));
        JsonArray modes = new JsonArray();
        modes.add(logistics);
        coins.addProperty("Money", coins(p.get("loginKey")));
        coins.addProperty("State", 1);
        data.add("AssistingFarmers", coins);
        JsonObject reply = ShopServer.reply(true, out.size() > 0 ? "您的收货地址暂无" + names + "的库存" : "", data);
        reply.addProperty("HasStockOut", out.size() > 0);
        reply.addProperty("AlertInviteTip", false);
        reply.add("StockOutPro", out);
        reply.add("Logistics", modes);
        return reply;
    }

    /**
     * Makes one order of the cart to a complete address of the user: tier prices, the coupon (then used), the
     * coins deducted as the checkout page shows them (all but 0.01 at most), the province's freight; stock taken, and the
     * count added to the running flash sale and crowdfunding each product is bought through.
     * Data: the order id; Message "复合肥" when a product needs its freight reckoned apart (the order waits, State 1).
     */
    private Object submitOrder(Map<String, String> p) {
        if (user(p) == null) return ShopServer.notLoggedIn();
        JsonObject address = mine("addresses", p.get("receiveId"), p);
        if (address == null || address.get("State").getAsInt() == 2) return ShopServer.reply(false, "请选择完整的收货地址", null);
        JsonArray items = cart(p);
        if (items.size() == 0 || stockOut(items, new StringBuilder(), address.get("Town_Id").getAsString()).size() > 0) return ShopServer.reply(false, "有商品库存不足", null);
        JsonObject sums = sums(items), coupon = p.containsKey("couponId") ? mine("coupons", p.get("couponId"), p) : null;
        if (p.containsKey("couponId") && couponRefusal(coupon, sums) != null) return ShopServer.reply(false, couponRefusal(coupon, sums), null);
        double couponMoney = coupon == null ? 0 : coupon.get("Coupon_Money").getAsDouble();
        double due = round(sums.get("Total").getAsDouble() - sums.get("Earn").getAsDouble() - sums.get("LsEarn").getAsDouble() - couponMoney);
        double coins = coins(p.get("loginKey")), deducted = coins <= 0 ? 0 : round(Math.min(coins, due - 0.01));
        JsonObject order = new JsonObject();
        JsonArray products = new JsonArray();
        boolean compound = false;
        for (JsonElement e : items) {
            JsonObject product = server.product(e.getAsJsonObject().get("Id").getAsInt()), line = new JsonObject();
            int count = e.getAsJsonObject().get("Count").getAsInt();
            for (String key : new String[]{"Pro_Name", "Pic_Url", "Spec", "Manuf_Name"}) line.add(key, product.get(key));
            line.add("Pro_Id", product.get("Id"));
            line.addProperty("Count", count);
            line.addProperty("Price", price(product, count));
            line.addProperty("Item_Type", product.get("Marketing_Type").getAsInt() == 6 ? 3 : 0);
            JsonObject flash = server.runningSeckill(product.get("Id")), fund = server.runningCrowdfunding(product.get("Id"));
            if (flash != null) line.add("SeckillItem_Id", flash.get("Id"));
            if (fund != null) line.add("Crowdfunding", fund.get("ProductId"));
            products.add(line);
            take(line, 1);
            compound |= product.get("Common_Name").getAsString().contains("复合肥");
        }
        int id = server.nextId("orders");
        order.addProperty("Id", id);
        order.addProperty("Order_No", new SimpleDateFormat("'NY'yyyyMMdd").format(new Date()) + String.format("%04d", id));
        order.addProperty("User_Name", p.get("loginKey"));
        order.addProperty("State", compound ? 1 : 2);
        order.addProperty("Add_Date", ShopServer.now());
        order.add("Manuf_Name", products.get(0).getAsJsonObject().get("Manuf_Name"));
        order.add("Receive_Name", address.get("Receive_Name"));
        order.add("Receive_Phone", address.get("Receive_Phone"));
        order.addProperty("Address", address.get("Province_Name").getAsString() + address.get("City_Name").getAsString()
                + address.get("County_Name").getAsString() + address.get("Town_Name").getAsString() + address.get("Receive_Address").getAsString());
        order.add("Products", products);
        order.add("Total_Price", sums.get("Total"));
        order.addProperty("GenerEarn_Price", round(sums.get("Earn").getAsDouble() + sums.get("LsEarn").getAsDouble()));
        order.addProperty("Coupon_Price", couponMoney);
        order.addProperty("Assisting_Amount", deducted);
        order.addProperty("Freight", freight(address.get("Province_Id")));
        order.addProperty("ToPay_Price", round(due - deducted + order.get("Freight").getAsDouble()));
        order.addProperty("Balance_Paid", 0);
        order.addProperty("Remark", "");
        order.addProperty("Pay_Type", "");
        order.add("Express", new JsonArray());
        server.table("orders").add(order);
        if (coupon != null) {
            coupon.addProperty("Used", true);
            coupon.addProperty("Order_Id", id);
        }
        if (deducted > 0) server.table("coinLogs").add(log(p.get("loginKey"), "Amount", -deducted, "订单抵扣 " + order.get("Order_No").getAsString()));
        return ShopServer.reply(true, compound ? "复合肥" : "下单成功", String.valueOf(id));
    }

    /** What an order line takes (sign 1, on submitting) or gives back (-1, on cancelling): stock, flash-sale and crowdfunding counts. */
    private void take(JsonObject line, int sign) {
        int count = sign * line.get("Count").getAsInt();
        add(server.product(line.get("Pro_Id")), "Stock", -count);
        if (line.has("SeckillItem_Id")) add(server.find("seckillItems", "Id", line.get("SeckillItem_Id")), "Sold_Count", count);
        if (line.has("Crowdfunding")) add(server.find("crowdfundings", "ProductId", line.get("Crowdfunding")), "Current_Count", count);
    }

    private static void add(JsonObject row, String key, int count) {
        row.addProperty(key, row.get(key).getAsInt() + count);
    }

    private static JsonObject log(String userName, String key, double amount, String remark) {
        JsonObject log = new JsonObject();
        log.addProperty("User_Name", userName);
        log.addProperty(key, amount);
        log.addProperty("Remark", remark);
        log.addProperty("Add_Date", ShopServer.now());
        return log;
    }

    /** An order row as the app's beans read it: State as its text, and what the order costs before its coins. */
    private static JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.addProperty("State", STATES[order.get("State").getAsInt()]);
        view.addProperty("OrderTotalPrice", orderTotal(order));
        return view;
    }

    /** The products less the tier savings and the coupon, plus freight (the 助农币 deduction, Assisting_Amount, comes off it). */
    private static double orderTotal(JsonObject order) {
        return round(order.get("Total_Price").getAsDouble() - order.get("GenerEarn_Price").getAsDouble()
                - order.get("Coupon_Price").getAsDouble() + order.get("Freight").getAsDouble());
    }

    /** The user's orders, newest first, of one State when given, paged by PageIndex (from 1) and PageSize. */
    private Object myOrder(Map<String, String> p) {
        if (user(p) == null) return ShopServer.notLoggedIn();
        JsonArray orders = new JsonArray();
        List<JsonObject> all = server.rows("orders", "User_Name", p.get("loginKey"));
        int size = Integer.parseInt(p.getOrDefault("PageSize", "20")), from = (Integer.parseInt(p.getOrDefault("PageIndex", "1")) - 1) * size, n = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject order = all.get(i);
            if (p.containsKey("State") && !order.get("State").getAsString().equals(p.get("State"))) continue;
            if (n++ < from || orders.size() >= size) continue;
            JsonObject group = new JsonObject();
            JsonArray items = new JsonArray();
            items.add(view(order));
            group.add("OrderGroup", view(order));
            group.add("OrderItems", items);
            orders.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("Orders", orders);
        data.addProperty("Total", n);
        return ShopServer.reply(true, "", data);
    }

    /** type 2 cancels a waiting order (what submitting took and the balance paid go back), 1 confirms receipt, 3 deletes a finished or cancelled one. */
    private Object processing(Map<String, String> p) {
        JsonObject order = mine("orders", p.get("orderId"), p);
        int state = order == null ? 0 : order.get("State").getAsInt(), type = Integer.parseInt(p.getOrDefault("type", "0"));
        if (type == 2 && (state == 1 || state == 2)) {
            order.addProperty("State", 6);
            for (JsonElement e : server.rows("coupons", "Order_Id", order.get("Id"))) e.getAsJsonObject().addProperty("Used", false);
            for (JsonElement e : order.getAsJsonArray("Products")) take(e.getAsJsonObject(), -1);
            double coins = order.get("Assisting_Amount").getAsDouble();
            if (coins > 0) server.table("coinLogs").add(log(p.get("loginKey"), "Amount", coins, "订单取消退还 " + order.get("Order_No").getAsString()));
            double paid = order.get("Balance_Paid").getAsDouble();
            if (paid > 0) {
                JsonObject user = user(p);
                user.addProperty("User_Money", round(user.get("User_Money").getAsDouble() + paid));
                server.table("balanceLogs").add(log(p.get("loginKey"), "Money", paid, "订单取消退款 " + order.get("Order_No").getAsString()));
            }
            return ShopServer.reply(true, "订单已取消", null);
        }
        if (type == 1 && state == 4) {
            order.addProperty("State", 5);
            return ShopServer.reply(true, "已确认收货", null);
        }
        if (type == 3 && state >= 5) {
            server.table("orders").remove(order);
            return ShopServer.reply(true, "订单已删除", null);
        }
        return ShopServer.reply(false, "订单状态已改变，请刷新", null);
    }

    private Object detail(Map<String, String> p) {
        JsonObject order = mine("orders", p.get("orderId"), p);
        if (order == null) return ShopServer.reply(false, "订单不存在", null);
        JsonObject data = new JsonObject();
        data.add("OrderNo", order.get("Order_No"));
        data.addProperty("PayState", STATES[order.get("State").getAsInt()]);
        data.add("UserName", user(p).get("NickName"));
        data.add("AddDate", order.get("Add_Date"));
        data.add("ReceiveName", order.get("Receive_Name"));
        data.add("ReceivePhone", order.get("Receive_Phone"));
        data.add("Address", order.get("Address"));
        data.add("PayType", order.get("Pay_Type"));
        data.addProperty("InvoiceType", "0");
        data.add("Remark", order.get("Remark"));
        data.add("TotalPrice", order.get("Total_Price"));
        for (String key : new String[]{"GenerEarn_Price", "Freight", "Assisting_Amount"}) data.add(key, order.get(key));
        data.add("CouponPrice", order.get("Coupon_Price"));
        data.addProperty("Free_Price", 0);
        data.addProperty("OrderTotalPrice", orderTotal(order));
        JsonArray products = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("Products")) {
            JsonObject line = e.getAsJsonObject(), row = new JsonObject();
            row.add("Id", line.get("Pro_Id"));
            row.add("Item_Type", line.get("Item_Type"));
            row.add("PicUrl", line.get("Pic_Url"));
            row.add("Name", line.get("Pro_Name"));
            row.add("Price", line.get("Price"));
            row.add("Spec", line.get("Spec"));
            row.addProperty("Count", line.get("Count").getAsString());
            products.add(row);
        }
        data.add("Products", products);
        return ShopServer.reply(true, "", data);
    }

    /** The order's tracking rows (lower-case keys); none before it ships. */
    private Object express(Map<String, String> p) {
        JsonObject order = mine("orders", p.get("OrderId"), p);
        if (order == null || order.getAsJsonArray("Express").size() == 0) return ShopServer.reply(false, "暂无物流信息", null);
        JsonObject track = new JsonObject();
        track.add("data", order.get("Express"));
        JsonArray data = new JsonArray();
        data.add(track);
        return ShopServer.reply(true, "", data);
    }

    /** The pay summary of an order (the app sends its id alone); NextButton while it waits for payment. */
    private Object payIndex(Map<String, String> p) {
        JsonObject order = server.find("orders", "Id", p.get("orderId"));
        if (order == null) return ShopServer.reply(false, "订单不存在", null);
        JsonObject row = new JsonObject();
        row.add("Order_Id", order.get("Id"));
        for (String key : new String[]{"Order_No", "Manuf_Name", "Remark", "Freight", "GenerEarn_Price", "Coupon_Price", "ToPay_Price"}) row.add(key, order.get(key));
        boolean waiting = order.get("State").getAsInt() == 2;
        row.addProperty("Reminder", waiting ? null : "订单" + STATES[order.get("State").getAsInt()]);
        row.addProperty("PayInfo", "");
        row.add("Total_price", order.get("Total_Price"));
        row.addProperty("WorkStation_Freight", 0);
        row.addProperty("Free_Price", 0);
        row.add("ShouldTotal_Price", order.get("ToPay_Price"));
        row.addProperty("NextButton", waiting);
        JsonArray data = new JsonArray();
        data.add(row);
        return ShopServer.reply(true, "", data);
    }

    /** Checks the pay password (token = MD5 upper) before the balance is used. */
    private Object moneyFlag(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (user.get("Pay_Pwd").getAsString().isEmpty()) return ShopServer.reply(false, "请先设置支付密码", null);
        boolean right = user.get("Pay_Pwd").getAsString().equalsIgnoreCase(p.get("token"));
        return ShopServer.reply(right, right ? "" : "支付密码错误", null);
    }

    /**
     * Pays a waiting order: with UserMoneyFlag 1 the balance pays what it can (logged in balanceLogs). Code "9" when
     * nothing is left to pay (the order then waits for delivery), else "1": a third-party channel pays the rest.
     */
    private Object payState(Map<String, String> p) {
        JsonObject order = mine("orders", p.get("orderId"), p), user = user(p);
        if (order == null || order.get("State").getAsInt() != 2) return ShopServer.reply(false, "订单不能支付", null);
        order.addProperty("Remark", p.getOrDefault("remark", ""));
        double due = order.get("ToPay_Price").getAsDouble(), paid = "1".equals(p.get("UserMoneyFlag")) ? Math.min(due, user.get("User_Money").getAsDouble()) : 0;
        if (paid > 0) {
            user.addProperty("User_Money", round(user.get("User_Money").getAsDouble() - paid));
            order.addProperty("ToPay_Price", round(due - paid));
            order.addProperty("Balance_Paid", round(order.get("Balance_Paid").getAsDouble() + paid));
            server.table("balanceLogs").add(log(user.get("User_Name").getAsString(), "Money", -paid, "订单支付 " + order.get("Order_No").getAsString()));
        }
        boolean done = order.get("ToPay_Price").getAsDouble() <= 0;
        if (done) {
            order.addProperty("State", 3);
            order.addProperty("Pay_Type", "余额支付");
        }
        JsonObject reply = ShopServer.reply(true, done ? "支付成功" : "", null);
        reply.addProperty("Code", done ? "9" : "1");
        return reply;
    }

    /** The amounts of the payment chooser, in yuan with cents. */
    private Object payOrderList(Map<String, String> p) {
        JsonObject order = server.find("orders", "Id", p.get("OrderId"));
        if (order == null) return ShopServer.reply(false, "订单不存在", null);
        JsonObject reply = ShopServer.reply(true, "", null);
        reply.add("Total_price", order.get("Total_Price"));
        reply.add("Freight", order.get("Freight"));
        reply.add("ToPay_Price", order.get("ToPay_Price"));
        return reply;
    }

    /**
     * Starts a third-party payment of a waiting order: a payments row (unpaid; no channel stand-in ever confirms
     * one) and what the channel's SDK takes: WeChat (5) pay request, Alipay (1) order string, UnionPay (16)
     * and the chinaums channels (14, 15) appPayRequest.
     */
    private Object paySubmit(Map<String, String> p) {
        JsonObject order = mine("orders", p.get("OrderId"), p);
        if (order == null || order.get("State").getAsInt() != 2) return ShopServer.reply(false, "订单不能支付", "");
        JsonObject payment = new JsonObject(), data = new JsonObject(), request = new JsonObject();
        int id = server.nextId("payments");
        String tradeNo = order.get("Order_No").getAsString() + "P" + id;
        payment.addProperty("Id", id);
        payment.add("Order_Id", order.get("Id"));
        payment.addProperty("Pay_Type", Integer.parseInt(p.get("PayType")));
        payment.add("Money", order.get("ToPay_Price"));
        payment.addProperty("Paid", false);
        server.table("payments").add(payment);
        if ("5".equals(p.get("PayType"))) {
            // These fields are not what WeChat Pay hands the SDK: the prepay id is the local trade
            // number and the sign is a Java hashCode, not a signature computed with a merchant
            // key.
            data.addProperty("appid", "YOUR_WECHAT_APP_ID");
            data.addProperty("partnerid", "1900000109");
            data.addProperty("prepayid", tradeNo);
            data.addProperty("noncestr", Integer.toHexString(tradeNo.hashCode()));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", Integer.toHexString((tradeNo + id).hashCode()).toUpperCase());
            return ShopServer.reply(true, "", data);
        }
        if ("1".equals(p.get("PayType"))) return ShopServer.reply(true, "", "out_trade_no=" + tradeNo + "&total_amount=" + order.get("ToPay_Price"));
        request.addProperty("tn", tradeNo);
        data.add("appPayRequest", request);
        return ShopServer.reply(true, "", data);
    }
}
