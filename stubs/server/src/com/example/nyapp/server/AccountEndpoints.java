// Account part of the shop server replacement (login, registration, passwords, phone, profile):
// paths as UrlContact names them, answers computed from the store's users. SMS codes are not texted:
// each is kept in the table "smsCodes" (Mobile, Code, DeviceId, User_Name, Bind, Expires), where tests read it.
package com.example.nyapp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;

final class AccountEndpoints {
    /** How long an SMS code stays good. */
    static final long CODE_MILLIS = 5 * 60 * 1000;
    private final ShopServer server;
    private final Random random = new Random();

    AccountEndpoints(ShopServer server) {
        this.server = server;
        server.on("/User/Login", this::login);
        server.on("/User/LoginVCode", p -> sendCode(p.get("mobile"), p, null));
        server.on("/User/SMSLogin", this::smsLogin);
        server.on("/User/OAuthLogin", this::oauthLogin);
        server.on("/User/RegistMobileVCode", p -> userOfPhone(p.get("mobile")) != null
                ? ShopServer.reply(false, "该手机号已注册", null) : sendCode(p.get("mobile"), p, null));
        server.on("/User/ValidateRegistVCode", p -> code("DeviceId", p.get("deviceId"), p.get("mobileVCode")) != null
                ? ShopServer.reply(true, "", null) : ShopServer.reply(false, "验证码错误或已过期", null));
        server.on("/User/Regist", p -> register(p, p.get("mobileVCode")));
        server.on("/User/PurchasingRegist", p -> register(p, p.get("VCode")));
        server.on("/User/ChangePwd", this::changePwd);
        server.on("/User/PhoneCode", this::phoneCode);
        server.on("/User/DoSetPayPwd", this::setPayPwd);
        server.on("/User/UnBindMobile", this::unbindMobile);
        server.on("/User/BindMobile", this::bindMobile);
        server.on("/User/GetUserInfo", p -> server.user(p) == null ? ShopServer.notLoggedIn() : ShopServer.reply(true, "", server.user(p)));
        server.on("/User/UpdateUserInfo", this::updateUserInfo);
        server.on("/User/UploadHeadImage", this::uploadHeadImage);
        server.on("/User/FindPwdCheckUser", this::findPwdCheckUser);
        server.on("/User/FindPwdSendCode", p -> {
            JsonObject checked = findPwdCheckUser(p);
            return checked.get("Result").getAsBoolean() ? sendCode(checked.get("Data").getAsString(), p, null) : checked;
        });
        server.on("/User/FindPwdReset", this::findPwdReset);
    }

    /** Password login by user name or phone; the User sent back keeps the MD5 password for the next start. */
    private Object login(Map<String, String> p) {
        JsonObject user = server.find("users", "User_Name", p.get("User_Name"));
        if (user == null) user = userOfPhone(p.get("User_Name"));
        if (user == null || !user.get("User_Pwd").getAsString().equalsIgnoreCase(p.get("User_Pwd"))) {
            return ShopServer.reply(false, "用户名或密码错误", null);
        }
        return loggedIn(user);
    }

    /** The login reply; Message "UpdateAddress" asks the app to complete a user's address that stops short of the village. */
    private static Object loggedIn(JsonObject user) {
        return ShopServer.reply(true, user.has("Village_Id") && user.get("Village_Id").getAsInt() > 0 ? "" : "UpdateAddress", user);
    }

    private Object smsLogin(Map<String, String> p) {
        JsonObject user = userOfPhone(p.get("Mobile"));
        if (user == null) return ShopServer.reply(false, "该手机号未注册", null);
        if (code("Mobile", p.get("Mobile"), p.get("MobileVCode")) == null) return ShopServer.reply(false, "验证码错误或已过期", null);
        return loggedIn(user);
    }

    /**
     * Third-party login: the user linked to the UnionId (else the OpenId). With a phone and its SMS code, the phone's
     * user (a new one when none) is linked first.
     */
    private Object oauthLogin(Map<String, String> p) {
        String key = p.containsKey("UnionId") ? "UnionId" : "OpenId";
        if (!p.containsKey(key)) return ShopServer.reply(false, "授权信息不全", null);
        String mobile = p.get("User_Mobile");
        if (mobile == null) {
            JsonObject user = server.find("users", key, p.get(key));
            return user == null ? ShopServer.reply(false, "账号未关联", null) : loggedIn(user);
        }
        if (code("Mobile", mobile, p.get("mobileVCode")) == null) return ShopServer.reply(false, "验证码错误或已过期", null);
        JsonObject user = userOfPhone(mobile);
        if (user == null) user = newUser(mobile, "", p.getOrDefault("NickName", mobile));
        user.addProperty(key, p.get(key));
        if (p.containsKey("HeadImage")) user.addProperty("HeadImage", p.get("HeadImage"));
        return loggedIn(user);
    }

    private Object register(Map<String, String> p, String vCode) {
        String mobile = p.get("User_Name");
        if (userOfPhone(mobile) != null) return ShopServer.reply(false, "该手机号已注册", null);
        if (code("Mobile", mobile, vCode) == null) return ShopServer.reply(false, "验证码错误或已过期", null);
        newUser(mobile, p.get("User_Pwd"), mobile);
        return ShopServer.reply(true, "注册成功", null);
    }

    private Object changePwd(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (!user.get("User_Pwd").getAsString().equalsIgnoreCase(p.get("oldPwd"))) return ShopServer.reply(false, "当前密码错误", null);
        user.addProperty("User_Pwd", p.get("newPwd"));
        return ShopServer.reply(true, "密码修改成功，请重新登录", null);
    }

    /** A code to the user's phone (bind "false") or to a new phone to bind (bind "true", which no other user may hold). */
    private Object phoneCode(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        boolean bind = "true".equals(p.get("bind"));
        String mobile = bind ? p.get("mobile") : user.get("Mobile").getAsString();
        if (bind && userOfPhone(mobile) != null) return ShopServer.reply(false, "该手机号已被绑定", null);
        if (!bind && mobile.isEmpty()) return ShopServer.reply(false, "请先绑定手机号", null);
        return sendCode(mobile, p, user.get("User_Name").getAsString());
    }

    /** The pay password is sent in clear and kept as MD5 upper, as the pay check compares it. */
    private Object setPayPwd(Map<String, String> p) throws Exception {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (code("Mobile", user.get("Mobile").getAsString(), p.get("verify")) == null) return ShopServer.reply(false, "验证码错误或已过期", null);
        user.addProperty("Pay_Pwd", md5(p.get("newPwd")));
        return ShopServer.reply(true, "支付密码设置成功", null);
    }

    private Object unbindMobile(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (code("Mobile", user.get("Mobile").getAsString(), p.get("vCode")) == null) return ShopServer.reply(false, "验证码错误或已过期", null);
        user.addProperty("Mobile", "");
        return ShopServer.reply(true, "解绑成功", null);
    }

    /** The new phone is the one the user's last bind code went to. */
    private Object bindMobile(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        JsonObject code = code("User_Name", user.get("User_Name").getAsString(), p.get("vCode"));
        if (code == null || !code.get("Bind").getAsBoolean()) return ShopServer.reply(false, "验证码错误或已过期", null);
        user.addProperty("Mobile", code.get("Mobile").getAsString());
        return ShopServer.reply(true, "绑定成功", null);
    }

    private Object updateUserInfo(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        for (String key : new String[]{"NickName", "Email", "Sex", "Job"}) user.addProperty(key, p.getOrDefault(key, ""));
        return ShopServer.reply(true, "保存成功", null);
    }

    /** The picture (Base64) is kept as a data URL, which is the new head image's address. */
    private Object uploadHeadImage(Map<String, String> p) {
        JsonObject user = server.user(p);
        if (user == null) return ShopServer.notLoggedIn();
        if (!p.containsKey("HeadImage")) return ShopServer.reply(false, "请选择图片", null);
        user.addProperty("HeadImage", "data:image/*;base64," + p.get("HeadImage"));
        return ShopServer.reply(true, "头像上传成功", user.get("HeadImage").getAsString());
    }

    /** Data: the phone the user's password can be found again with; FindPwdSendCode sends that phone its code. */
    private JsonObject findPwdCheckUser(Map<String, String> p) {
        JsonObject user = server.find("users", "User_Name", p.get("User_Name"));
        if (user == null) return ShopServer.reply(false, "用户不存在", null);
        String mobile = user.get("Mobile").getAsString();
        if (mobile.isEmpty()) return ShopServer.reply(false, "该用户未绑定手机，请联系客服", null);
        return ShopServer.reply(true, "", mobile);
    }

    private Object findPwdReset(Map<String, String> p) {
        JsonObject user = server.find("users", "User_Name", p.get("User_Name"));
        if (user == null || code("Mobile", user.get("Mobile").getAsString(), p.get("mobileVCode")) == null) {
            return ShopServer.reply(false, "验证码错误或已过期", null);
        }
        user.addProperty("User_Pwd", p.get("newPwd"));
        return ShopServer.reply(true, "密码重置成功", null);
    }

    /** Keeps a new code for the phone (replacing its earlier one) in place of texting it. */
    private Object sendCode(String mobile, Map<String, String> p, String userName) {
        if (mobile == null) return ShopServer.reply(false, "手机号码不能为空", null);
        server.table("smsCodes").asList().removeIf(e -> e.getAsJsonObject().get("Mobile").getAsString().equals(mobile));
        JsonObject code = new JsonObject();
        code.addProperty("Mobile", mobile);
        code.addProperty("Code", String.format("%06d", random.nextInt(1000000)));
        code.addProperty("DeviceId", p.getOrDefault("deviceId", ""));
        code.addProperty("User_Name", userName == null ? "" : userName);
        code.addProperty("Bind", "true".equals(p.get("bind")));
        code.addProperty("Expires", System.currentTimeMillis() + CODE_MILLIS);
        server.table("smsCodes").add(code);
        return ShopServer.reply(true, "验证码已发送", null);
    }

    /** The unexpired code row whose field has the value and whose code is the one typed, or null. */
    private JsonObject code(String key, String value, String typed) {
        for (JsonElement e : server.table("smsCodes")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get(key).getAsString().equals(value) && row.get("Code").getAsString().equals(typed)
                    && row.get("Expires").getAsLong() > System.currentTimeMillis()) return row;
        }
        return null;
    }

    /** The user who holds the phone, or who is named after it. */
    private JsonObject userOfPhone(String mobile) {
        if (mobile == null) return null;
        JsonObject user = server.find("users", "Mobile", mobile);
        return user != null ? user : server.find("users", "User_Name", mobile);
    }

    /** A user named after the phone, with no address yet (the first login asks for it). */
    private JsonObject newUser(String mobile, String pwd, String nickName) {
        JsonObject user = new JsonObject();
        user.addProperty("Id", server.nextId("users"));
        user.addProperty("User_Name", mobile);
        user.addProperty("User_Pwd", pwd);
        user.addProperty("Mobile", mobile);
        user.addProperty("NickName", nickName);
        user.addProperty("HeadImage", "");
        user.addProperty("Pro_Visible_Set", 0);
        user.addProperty("User_Money", 0.0);
        user.addProperty("Earnings", 0.0);
        user.addProperty("Pay_Pwd", "");
        server.table("users").add(user);
        return user;
    }

    static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }
}
