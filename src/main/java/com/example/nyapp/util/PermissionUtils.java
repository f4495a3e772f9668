/*
 * Holds the location and storage permission groups and flattens any number of groups into one
 * array for a single request.
 */
package com.example.nyapp.util;

import android.Manifest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 合并多组权限
     */
    public static String[] getPermission(String[]... groups) {
        // Order is kept and duplicates stay, so passing LOCATION twice gives four entries. No
        // groups gives an empty array.
        List<String> list = new ArrayList<>();
        for (String[] group : groups) {
            list.addAll(Arrays.asList(group));
        }
        return list.toArray(new String[0]);
    }
}
