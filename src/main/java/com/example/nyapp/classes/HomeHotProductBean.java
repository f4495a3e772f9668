/*
 * Mutable holder for one list of HomeProductBean that can be replaced after construction.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeHotProductBean {
    private List<HomeProductBean> data;

    public List<HomeProductBean> getData() {
        return data;
    }

    public void setData(List<HomeProductBean> data) {
        this.data = data;
    }
}
