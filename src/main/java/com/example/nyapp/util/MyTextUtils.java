/*
 * Concatenates any values by their string form in argument order, skipping nulls, e.g. ("a", null,
 * 3) gives "a3".
 */
package com.example.nyapp.util;

public class MyTextUtils {

    /**
     * 按顺序拼接，null 视为空串
     */
    public static String getString(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
