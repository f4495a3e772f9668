/*
 * Immutable click payload carrying an int type, a URL and an owner string, the same trio as
 * HomePageBean's Type, Url and Owner.
 */
package com.example.nyapp.classes;

public class HomeClickBean {
    private int type;
    private String url;
    private String owner;

    public HomeClickBean(int type, String url, String owner) {
        this.type = type;
        this.url = url;
        this.owner = owner;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getOwner() {
        return owner;
    }
}
