/*
 * Gson target for the seckill product-count response: a success flag, a message, and a
 * string-to-string map of data.
 */
package com.example.nyapp.activity.adverts;

import java.util.Map;

public class SpikeProNumBean {
    private boolean Result;
    private String Message;
    private Map<String,String> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public Map<String,String> getData() {
        return Data;
    }
}
