/*
 * Immutable pairing of a section title with its HomePageBean list, set once in the constructor.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeProductItemBean {
    private String title;
    private List<HomePageBean> pageBeanList;

    public HomeProductItemBean(String title, List<HomePageBean> pageBeanList) {
        this.title = title;
        this.pageBeanList = pageBeanList;
    }

    public String getTitle() {
        return title;
    }

    public List<HomePageBean> getPageBeanList() {
        return pageBeanList;
    }
}
