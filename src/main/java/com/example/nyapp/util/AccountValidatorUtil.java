/*
 * Validates mobile numbers; matches tests the whole string, so surrounding spaces fail.
 */
package com.example.nyapp.util;

public class AccountValidatorUtil {

    /**
     * 是否为手机号（11位，1开头，第二位3-9）
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
