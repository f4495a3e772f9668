// Account part of the shop server replacement (login, registration, passwords, phone, profile):
// paths as UrlContact names them, answers computed from the store's users.
package com.example.nyapp.server;

import com.google.gson.JsonObject;

import java.util.Map;

final class AccountEndpoints {
    private final ShopServer server;

    AccountEndpoints(ShopServer server) {
        this.server = server;
        server.on("/User/Login", this::login);
    }

    /** Password login by user name or phone; the User sent back keeps the MD5 password for the next start. */
    private Object login(Map<String, String> p) {
        JsonObject user = server.find("users", "User_Name", p.get("User_Name"));
        if (user == null) user = server.find("users", "Mobile", p.get("User_Name"));
        if (user == null || !user.get("User_Pwd").getAsString().equalsIgnoreCase(p.get("User_Pwd"))) {
            return ShopServer.reply(false, "用户名或密码错误", null);
        }
        return ShopServer.reply(true, "", user);
    }
}
