/*
 * Reads three keys from the map once, in the constructor, and keeps them for the getters.
 */
package com.example.nyapp.classes;

import java.util.Map;

/** The map that the Alipay SDK's payV2 returns, read by key. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A key missing from the map leaves its field null, while a null map throws
        // NullPointerException here.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
