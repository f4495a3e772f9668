/*
 * A serializable holder for one city's area name, read only through its getter.
 */
package com.example.nyapp.activity.main;

import java.io.Serializable;

public class CityInfo implements Serializable {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
