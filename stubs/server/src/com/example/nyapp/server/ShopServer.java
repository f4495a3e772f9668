// Replacement of the shop's server, which can't be had: plain HTTP (com.sun.net.httpserver) and Gson
// over an in-memory store seeded from stubs/server/data.json. Every reply is HTTP 200 with the JSON
// envelope the app's beans read (Result, Message, Data, IsLogin, ...); paths are the ones UrlContact
// names. Start it with `main(port)`; tests start it in-process on port 0.
package com.example.nyapp.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ShopServer {
    /** One endpoint: answers the request's params (keys case-insensitive; "null" and "" left out). */
    public interface Endpoint {
        Object answer(Map<String, String> params) throws Exception;
    }

    public static final String DATA_FILE = "stubs/server/data.json";
    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Tests' answers that stand in for a path's endpoint until the next reset. */
    private final Map<String, Object> overrides = new HashMap<>();
    /** An override that closes the connection unanswered, as a network failure does. */
    public static final Object DROP = new Object();
    /** The store: the data file's tables, changed by the endpoints. */
    JsonObject store;

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server on http://localhost:" + server.port());
    }

    public ShopServer(int port) throws IOException {
        reset();
        new AccountEndpoints(this);
        new HomeEndpoints(this);
        new CatalogueEndpoints(this);
        new OrderEndpoints(this);
        new MoneyEndpoints(this);
        new PromotionEndpoints(this);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Puts the store back to the data file's state. */
    public synchronized void reset() throws IOException {
        store = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        overrides.clear();
    }

    /** Tests: the path answers this (a JSON text, or DROP) instead of its endpoint until the next reset; null gives it back. */
    public synchronized void override(String path, Object answer) {
        if (answer == null) overrides.remove(path.toLowerCase());
        else overrides.put(path.toLowerCase(), answer);
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(), endpoint);
    }

    /** A table of the store (created empty when the data file has none); tests read it too. */
    public synchronized JsonArray table(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** The rows of a table whose key field has the value (a JSON value or its text). */
    List<JsonObject> rows(String table, String key, Object value) {
        String text = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(text)) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The first row of a table whose key field has the value, or null. */
    JsonObject find(String table, String key, Object value) {
        List<JsonObject> rows = rows(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Now, as the store writes dates (yyyy-MM-ddTHH:mm:ss). */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** The next free Id of a table. */
    int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("Id").getAsInt());
        return max + 1;
    }

    /** The user the request's loginKey names (the app sends the user name), or null. */
    JsonObject user(Map<String, String> params) {
        String name = params.get("loginKey");
        return name == null ? null : find("users", "User_Name", name);
    }

    JsonObject product(Object id) {
        return find("products", "Id", id);
    }

    /** The product's flash-sale item ("seckillItems") while its sale runs, else null. */
    JsonObject runningSeckill(Object proId) {
        JsonObject item = find("seckillItems", "Pro_Id", proId);
        return item == null || !running(item, "SeckillItem_StartTime", "SeckillItem_EndTime") ? null : item;
    }

    /** The running crowdfunding ("crowdfundings") whose ProductId list holds the product, else null. */
    JsonObject runningCrowdfunding(Object proId) {
        for (JsonElement e : table("crowdfundings")) {
            JsonObject row = e.getAsJsonObject();
            if (running(row, "StartDays", "EndDays") && List.of(row.get("ProductId").getAsString().split(",")).contains(String.valueOf(proId))) return row;
        }
        return null;
    }

    /** Whether now lies between the row's start (on) and end (before) times. */
    static boolean running(JsonObject row, String start, String end) {
        String now = LocalDateTime.now().toString();
        return now.compareTo(row.get(start).getAsString()) >= 0 && now.compareTo(row.get(end).getAsString()) < 0;
    }

    /** Whether the product is delivered to the region (an id): it has no Areas, no region is known or its Areas hold a prefix of it. */
    static boolean delivers(JsonObject product, String area) {
        boolean delivered = !product.has("Areas") || area.isEmpty();
        for (JsonElement a : product.has("Areas") ? product.getAsJsonArray("Areas") : new JsonArray()) delivered |= area.startsWith(a.getAsString());
        return delivered;
    }

    /** The reply to a request that needs a user when none is logged in. */
    static JsonObject notLoggedIn() {
        JsonObject o = reply(false, "请先登录", null);
        o.addProperty("IsLogin", false);
        return o;
    }

    /** The reply envelope. */
    static JsonObject reply(boolean result, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("Message", message);
        o.add("Data", GSON.toJsonTree(data));
        o.addProperty("IsLogin", true);
        o.addProperty("Code", "");
        o.addProperty("IsSeckillPro", "0");
        o.addProperty("Sign", "");
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if (type != null && type.contains("json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(body, params);
        }
        params.values().removeIf(v -> v.isEmpty() || v.equals("null"));
        String path = exchange.getRequestURI().getPath().toLowerCase();
        Endpoint endpoint = endpoints.get(path);
        Object answer;
        try {
            synchronized (this) {
                answer = overrides.containsKey(path) ? overrides.get(path) : endpoint == null ? reply(false, "未知接口", null) : endpoint.answer(params);
            }
        } catch (Exception e) {
            answer = reply(false, "服务器错误: " + e, null);
        }
        if (answer == DROP) {
            exchange.close();
            return;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer   // an image (a PNG)
                : (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // LoginActivity encodes user names once more before sending them (api.md 0.4)
            if (value.matches(".*%[0-9A-Fa-f]{2}.*")) value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }
}
