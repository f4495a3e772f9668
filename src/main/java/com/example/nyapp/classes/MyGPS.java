/*
 * Mutable address record with five levels, province, city, county, town and village, each held as
 * an int id and a name. It is Serializable, so it can travel through Java serialization, for
 * example as an Intent extra. Field names are uneven: couId goes with countyName, and villageId
 * goes with village.
 */
package com.example.nyapp.classes;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class MyGPS implements Serializable {
    /**
     * The ids are ints and default to 0, so an unset level reads as 0, not null.
     */
    private int proId;
    private int cityId;
    private int couId;
    private int townId;
    private int villageId;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String townName;
    private String village;

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCouId() {
        return couId;
    }

    public void setCouId(int couId) {
        this.couId = couId;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public int getVillageId() {
        return villageId;
    }

    public void setVillageId(int villageId) {
        this.villageId = villageId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
