/*
 * Holds an id, an int image value and a name; the constructor sets all three once, and with no
 * setters they never change.
 */
package com.example.nyapp.classes;

public class NyItemBean {
    private int id;
    private int img;
    private String name;

    public NyItemBean(int id, int img, String name) {
        this.id = id;
        this.img = img;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
