package com.example.nyapp.classes;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/** Reads the region ids and names of the GPS reply (its Data uses the User key names). */
public class MyGPSUtil {

    public static MyGPS getGps(String response) {
        User region = new Gson().fromJson(JsonParser.parseString(response).getAsJsonObject().get("Data"), User.class);
        MyGPS gps = new MyGPS();
        gps.setProId(region.getProvince_Id());
        gps.setCityId(region.getCity_Id());
        gps.setCouId(region.getCounty_Id());
        gps.setTownId(region.getTown_Id());
        gps.setVillageId(region.getVillage_Id());
        gps.setProvinceName(region.getProvince_Name());
        gps.setCityName(region.getCity_Name());
        gps.setCountyName(region.getCounty_Name());
        gps.setTownName(region.getTown_Name());
        gps.setVillage(region.getVillage_Name());
        return gps;
    }
}
