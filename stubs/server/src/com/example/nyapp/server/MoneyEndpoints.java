// Money part of the shop server replacement (earnings, withdrawals, balance, coins, invitations,
// invoices): paths as UrlContact names them, answers computed from the store.
package com.example.nyapp.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class MoneyEndpoints {
    private final ShopServer server;

    MoneyEndpoints(ShopServer server) {
        this.server = server;
        server.on("/Finance/FinanceTakeJudge", this::takeJudge);
    }

    /** May the user withdraw? Data "1": no phone bound, "2": no earnings to withdraw. */
    private Object takeJudge(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (user.get("Mobile").getAsString().isEmpty()) return ShopServer.reply(false, "请先绑定手机号", "1");
        if (user.get("Earnings").getAsDouble() <= 0) return ShopServer.reply(false, "暂无可提现的收益", "2");
        return ShopServer.reply(true, "", null);
    }
}
