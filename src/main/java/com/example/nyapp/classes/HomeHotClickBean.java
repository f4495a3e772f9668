/*
 * Immutable click payload like HomeClickBean, but with the clicked item's int position in place of
 * the owner.
 */
package com.example.nyapp.classes;

public class HomeHotClickBean {
    private int type;
    private String url;
    private int position;

    public HomeHotClickBean(int type, String url, int position) {
        this.type = type;
        this.url = url;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }
}
