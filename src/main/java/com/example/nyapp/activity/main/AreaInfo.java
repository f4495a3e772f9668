/*
 * A serializable holder for one area name, filled without setters and read through its getter.
 */
package com.example.nyapp.activity.main;

import java.io.Serializable;

public class AreaInfo implements Serializable {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
