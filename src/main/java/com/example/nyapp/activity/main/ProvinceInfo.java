/*
 * Serializable holder for one area record: an id, a name, a second id kept in areaPid and a city
 * code. Every field is a String that can be null, and each has a plain getter and setter with no
 * checks.
 */
package com.example.nyapp.activity.main;

import java.io.Serializable;

/**
 * Serializable, so instances can be sent in an Intent extra or a Bundle.
 */
public class ProvinceInfo implements Serializable {

    private String areaId;

    private String areaName;

    private String areaPid;

    private String cityCode;


    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }


    public String getAreaId() {
        return areaId;
    }


    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }


    public String getAreaName() {
        return areaName;
    }


    public void setAreaPid(String areaPid) {
        this.areaPid = areaPid;
    }


    public String getAreaPid() {
        return areaPid;
    }


    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }


    public String getCityCode() {
        return cityCode;
    }

}
