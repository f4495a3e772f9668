/*
 * Creates one Gson with default settings on first use and returns that same instance on later
 * calls.
 */
package com.example.nyapp.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static Gson sGson;

    public static Gson getInstance() {
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson;
    }
}
