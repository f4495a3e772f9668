/*
 * Holds a reply whose Data is a plain list of HomeProductBean, null when the reply carries none.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeProductDataBean {
    private boolean Result;
    private String Message;
    private List<HomeProductBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<HomeProductBean> getData() {
        return Data;
    }
}
