/*
 * Parses the reply and lifts each key of its Data object to the root unless the root already has
 * it. Gson then binds the merged root.
 */
package com.example.nyapp.classes;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** Builds the stock-check result; keys the reply has only inside Data are read from there. */
public class OrderCheckStockJsonUtil {

    public static OrderCheckStockBean getStockOutPro(String response) {
        JsonObject root = JsonParser.parseString(response).getAsJsonObject();
        JsonElement data = root.get("Data");
        if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                // The root wins on a clash: given
                // {"HasStockOut":false,"Data":{"HasStockOut":true}}, the bean gets false. Data
                // itself stays in the root, so DataBean still binds from it.
                if (!root.has(entry.getKey())) {
                    root.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Gson().fromJson(root, OrderCheckStockBean.class);
    }
}
