// Money part of the shop server replacement (earnings, withdrawals, balance, coins, invitations,
// invoices): paths as UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Serves the money pages of the app (earnings, withdrawals, balance, coins, invitations and
 * invoices) from the server's JSON tables. The constructor registers every path on the ShopServer.
 * All handlers except qrCode first resolve the user from the request and return notLoggedIn when
 * there is none. takeJudge gates both sendCode and doFinance. doFinance accepts only the code that
 * sendCode stored in financeCodes and removes that row once it succeeds. User lists are sorted
 * newest first by the Add_Date text, and page() slices them by pageIndex and pageSize.
 */
final class MoneyEndpoints {
    private final ShopServer server;

    MoneyEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Finance/FinanceTakeJudge", this::takeJudge);
        server.on("/Finance/SendFinance", this::sendCode);
        server.on("/Finance/DoFinance", this::doFinance);
        server.on("/Finance/MyEarnings", this::earnings);
        server.on("/Finance/MyWithdrawCash", this::withdrawals);
        server.on("/UserMoney/BalanceDetail", this::balanceDetail);
        server.on("/AssistingFarmers/GetAssistingFarmers", this::coins);
        server.on("/AssistingFarmers/ItemList", this::coinItems);
        server.on("/Inviter/MySign", this::mySign);
        server.on("/Inviter/MyInviter", this::invitees);
        server.on("/Invoice/InvoiceOrderList", this::invoiceOrders);
        server.on("/Invoice/SubmitInvoice", this::submitInvoice);
        server.on("/Inviter/QRCode", this::qrCode);
    }

    /** May the user withdraw? Data "1": no phone bound, "2": no earnings to withdraw. */
    private Object takeJudge(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (user.get("Mobile").getAsString().isEmpty()) return ShopServer.reply(false, "请先绑定手机号", "1");
        if (user.get("Earnings").getAsDouble() <= 0) return ShopServer.reply(false, "暂无可提现的收益", "2");
        return ShopServer.reply(true, "", null);
    }

    /** The withdraw SMS code: kept in "financeCodes" (no gateway) when the user may withdraw. */
    private Object sendCode(Map<String, String> p) {
        JsonObject judge = (JsonObject) takeJudge(p);
        if (!judge.get("Result").getAsBoolean()) return judge;
        JsonObject user = server.user(p);
        JsonObject row = server.find("financeCodes", "User_Name", userName(user));
        if (row == null) server.table("financeCodes").add(row = row(user));
        // The code is only written into financeCodes and nothing here delivers it to the phone,
        // although the reply says it was sent there.
        row.addProperty("Code", String.format("%06d", new Random().nextInt(1000000)));
        return ShopServer.reply(true, "验证码已发送至" + user.get("Mobile").getAsString(), null);
    }

    /** Withdraws (canTake 1) or moves to the balance (2) all earnings; no IsLogin unless logged out (the app reads it alone). */
    private Object doFinance(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonObject code = server.find("financeCodes", "User_Name", userName(user));
        String canTake = p.getOrDefault("canTake", "");
        JsonObject o = code == null || !code.get("Code").getAsString().equals(p.get("mobileVCode")) ? ShopServer.reply(false, "验证码错误", "-1")
                : !canTake.matches("[12]") ? ShopServer.reply(false, "请选择提现方式", null) : (JsonObject) takeJudge(p);
        o.remove("IsLogin");
        if (!o.get("Result").getAsBoolean()) return o;
        double money = user.get("Earnings").getAsDouble();
        JsonObject log = row(user);
        log.addProperty("Money", money);
        if (canTake.equals("2")) {
            user.addProperty("User_Money", user.get("User_Money").getAsDouble() + money);
            log.addProperty("Remark", "收益转入余额");
            server.table("balanceLogs").add(log);
        } else {
            log.addProperty("State", "审核中");
            server.table("withdrawals").add(log);
        }
        user.addProperty("Earnings", 0.0);
        server.table("financeCodes").remove(code);
        o.addProperty("Message", "操作成功");
        return o;
    }

    /** Earnings: today's, all, withdrawn, frozen and withdrawable, with their records; only with a bound phone. */
    private Object earnings(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (user.get("Mobile").getAsString().isEmpty()) return ShopServer.reply(false, "您还未绑定手机号，绑定后可查看收益", null);
        double today = 0, all = 0, frozen = 0;
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject e : rows("earnings", user)) {
            double money = e.get("Money").getAsDouble();
            all += money;
            if (e.get("Frozen").getAsBoolean()) frozen += money;
            if (e.get("Add_Date").getAsString().startsWith(LocalDate.now().toString())) today += money;
            list.add(item(money, e.get("Remark").getAsString(), e));
        }
        double unCashOut = user.get("Earnings").getAsDouble();
        Map<String, Object> data = new HashMap<>();
        data.put("TodayEarnings", money(today));
        data.put("AllEarnings", money(all));
        data.put("AllMoney", money(frozen + unCashOut));
        data.put("Freeze", money(frozen));
        data.put("UnCashOut", money(unCashOut));
        data.put("CashOut", money(sum(rows("withdrawals", user), "Money")));
        data.put("Rule", "好友通过您的分享下单，订单完成后收益计入可提现金额；订单完成前收益冻结。绑定手机号后可提现或转入余额。");
        data.put("EarningsList", list);
        return ShopServer.reply(true, "", data);
    }

    /** The withdraw condition and the user's withdrawals. */
    private Object withdrawals(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject w : rows("withdrawals", user)) list.add(item(-w.get("Money").getAsDouble(), "收益提现（" + w.get("State").getAsString() + "）", w));
        Map<String, Object> data = new HashMap<>();
        data.put("Condition", "提现条件：绑定手机号，可提现收益大于0元。当前可提现收益：" + money(user.get("Earnings").getAsDouble()) + "元");
        data.put("WithdrawList", list);
        return ShopServer.reply(true, "", data);
    }

    /** The user's balance changes ("balanceLogs"), newest first, paged; Total counts them all. */
    private Object balanceDetail(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject b : rows("balanceLogs", user)) list.add(item(b.get("Money").getAsDouble(), b.get("Remark").getAsString(), b));
        Map<String, Object> data = new HashMap<>();
        data.put("Total", list.size());
        data.put("MyUserMoneyList", page(list, p));
        return ShopServer.reply(true, "", data);
    }

    /** The coin (助农币) balance: the sum of the user's "coinLogs". */
    private Object coins(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        return ShopServer.reply(true, "", Map.of("Money", sum(rows("coinLogs", user), "Amount")));
    }

    /** The coin movements, newest first, paged; a reward for an invitee's order carries its OrderNo. */
    private Object coinItems(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject c : rows("coinLogs", user)) {
            Map<String, String> item = item(c.get("Amount").getAsDouble(), c.get("Remark").getAsString(), c);
            item.put("Money", String.valueOf(Math.abs(c.get("Amount").getAsInt())));
            item.put("OrderNo", c.has("Order_No") ? c.get("Order_No").getAsString() : "");
            list.add(item);
        }
        return ShopServer.reply(true, "", page(list, p));
    }

    /** The invite page: Is_SignInviter "0" for a user in "inviters", with the QR image, code, coins and invitees. */
    private Object mySign(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonObject inviter = server.find("inviters", "User_Name", userName(user));
        Map<String, Object> data = new HashMap<>();
        data.put("Is_SignInviter", inviter == null ? "1" : "0");
        if (inviter != null) {
            List<JsonObject> invited = invited(user);
            JsonObject model = inviter.deepCopy();
            model.addProperty("Inviter_Name", userName(user));
            model.addProperty("InvitedInfoTotal", String.valueOf(invited.size()));
            model.addProperty("InvitedInfoCount", String.valueOf(invited.stream().filter(i -> !i.get("FirstOrderCompletion").getAsString().isEmpty()).count()));
            model.addProperty("QRcodeImg_Url", "http://localhost:" + server.port() + "/Inviter/QRCode?code=" + inviter.get("Invite_Code").getAsString());
            data.put("QRCode_Url", inviteUrl(inviter.get("Invite_Code").getAsString()));
            data.put("TotalCoin", String.valueOf(sum(rows("coinLogs", user), "Amount")));
            data.put("V_SignInviterTotalModel", model);
            data.put("V_InvitedInfoList", invited);
        }
        return ShopServer.reply(true, "", data);
    }

    /** The users the user invited ("invitations"), newest first, paged. */
    private Object invitees(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        return ShopServer.reply(true, "", page(invited(user), p));
    }

    /** The user's paid orders ("orders" State 3 to 5: paid and not cancelled), 20 a page; one already in an invoice can't be chosen. */
    private Object invoiceOrders(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject o : rows("orders", user)) {
            if (o.get("State").getAsInt() < 3 || o.get("State").getAsInt() > 5) continue;
            boolean open = invoiceOf(o) == null;
            Map<String, Object> item = new HashMap<>();
            item.put("OrderId", o.get("Id").getAsString());
            item.put("Order_No", o.get("Order_No").getAsString());
            item.put("RealPayment", o.has("Total_Price") ? o.get("Total_Price").getAsDouble() : 0);
            item.put("Add_Date", o.has("Add_Date") ? o.get("Add_Date").getAsString().replace('T', ' ') : "");
            item.put("Manuf_Name", o.has("Manuf_Name") ? o.get("Manuf_Name").getAsString() : "");
            item.put("ClickButton", open);
            item.put("State", open ? "可开票" : "已开票");
            list.add(item);
        }
        return ShopServer.reply(true, "", page(list, p));
    }

    /** An invoice request ("invoices") for the user's orders not yet invoiced. */
    private Object submitInvoice(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        for (String id : p.getOrDefault("orderIds", "").split(",")) {
            JsonObject order = server.find("orders", "Id", id);
            if (order == null || !order.get("User_Name").getAsString().equals(userName(user)) || invoiceOf(order) != null) {
                return ShopServer.reply(false, "订单不可开票", null);
            }
        }
        JsonObject invoice = ShopServer.GSON.toJsonTree(p).getAsJsonObject();
        invoice.remove("loginKey");
        invoice.remove("deviceId");
        invoice.addProperty("Id", server.nextId("invoices"));
        invoice.add("User_Name", user.get("User_Name"));
        invoice.addProperty("Add_Date", ShopServer.now());
        server.table("invoices").add(invoice);
        return ShopServer.reply(true, "发票申请已提交", null);
    }

    /** The PNG of the QR code that leads to registration with the invite code. */
    private Object qrCode(Map<String, String> p) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(inviteUrl(p.get("code")), BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private String inviteUrl(String code) {
        return "http://localhost:" + server.port() + "/User/Register?Inviter_Code=" + code;
    }

    private List<JsonObject> invited(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("invitations")) {
            if (e.getAsJsonObject().get("Inviter_Name").getAsString().equals(userName(user))) list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject i) -> i.get("Binding_Date").getAsString()).reversed());
        return list;
    }

    /** The invoice request that holds the order, or null. */
    private JsonObject invoiceOf(JsonObject order) {
        for (JsonElement e : server.table("invoices")) {
            if (("," + e.getAsJsonObject().get("orderIds").getAsString()).contains("," + order.get("Id").getAsString() + ",")) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's rows of a table, newest first. */
    private List<JsonObject> rows(String table, JsonObject user) {
        List<JsonObject> list = server.rows(table, "User_Name", userName(user));
        list.sort(Comparator.comparing((JsonObject r) -> r.has("Add_Date") ? r.get("Add_Date").getAsString() : "").reversed());
        return list;
    }

    /** The page that pageIndex (1-based) and pageSize ask for. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        int from = Math.min(list.size(), (Integer.parseInt(p.getOrDefault("pageIndex", "1")) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A money record as the app's lists read it: unsigned Money, Symbol, Type, Add_Date. */
    private static Map<String, String> item(double money, String type, JsonObject row) {
        Map<String, String> item = new HashMap<>();
        item.put("Money", money(Math.abs(money)));
        item.put("Symbol", money < 0 ? "-" : "+");
        item.put("Type", type);
        item.put("Add_Date", row.get("Add_Date").getAsString().replace('T', ' '));
        return item;
    }

    private static double sum(List<JsonObject> rows, String field) {
        return rows.stream().mapToDouble(r -> r.get(field).getAsDouble()).sum();
    }

    private static JsonObject row(JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("User_Name", user.get("User_Name"));
        row.addProperty("Add_Date", ShopServer.now());
        return row;
    }

    private static String userName(JsonObject user) {
        return user.get("User_Name").getAsString();
    }

    private static String money(double money) {
        return String.format("%.2f", money);
    }
}
