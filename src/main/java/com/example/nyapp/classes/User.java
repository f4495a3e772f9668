/*
 * MyGPSUtil binds a reply's Data into this class and copies the five region ids and names to
 * MyGPS; Area_Name, Mobile and the user fields are not read there. Every field has a getter and a
 * setter. greenDAO builds its properties from these fields, and Gson matches keys by exact name,
 * so renaming or retyping a field changes both the stored columns and which JSON key fills that
 * field.
 */
package com.example.nyapp.classes;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** greenDAO entity (table "USER", DAO in com.example.nyapp.greendao) and the JSON shape the server uses. */
@Entity
public class User {
    /**
     * Id is a boxed Long, so it can be null, unlike the int fields, which read 0 when unset.
     */
    @Id
    private Long Id;
    private String User_Name;
    private String User_Pwd;
    private String Mobile;
    /**
     * Pro_Visible_Set is an int code whose values are not defined here.
     */
    private int Pro_Visible_Set;
    /**
     * Each region level pairs an int id with its name. An id of 0 means the key was absent or was
     * sent as 0, since an int cannot be null.
     */
    private int Province_Id;
    private String Province_Name;
    private int City_Id;
    private String City_Name;
    private int County_Id;
    private String County_Name;
    private int Town_Id;
    private String Town_Name;
    private int Village_Id;
    private String Village_Name;
    /**
     * Area_Name stands apart from the five level names, and nothing here builds it from them.
     */
    private String Area_Name;

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getUser_Pwd() {
        return User_Pwd;
    }

    public void setUser_Pwd(String User_Pwd) {
        this.User_Pwd = User_Pwd;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getPro_Visible_Set() {
        return Pro_Visible_Set;
    }

    public void setPro_Visible_Set(int Pro_Visible_Set) {
        this.Pro_Visible_Set = Pro_Visible_Set;
    }

    public int getProvince_Id() {
        return Province_Id;
    }

    public void setProvince_Id(int Province_Id) {
        this.Province_Id = Province_Id;
    }

    public String getProvince_Name() {
        return Province_Name;
    }

    public void setProvince_Name(String Province_Name) {
        this.Province_Name = Province_Name;
    }

    public int getCity_Id() {
        return City_Id;
    }

    public void setCity_Id(int City_Id) {
        this.City_Id = City_Id;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public void setCity_Name(String City_Name) {
        this.City_Name = City_Name;
    }

    public int getCounty_Id() {
        return County_Id;
    }

    public void setCounty_Id(int County_Id) {
        this.County_Id = County_Id;
    }

    public String getCounty_Name() {
        return County_Name;
    }

    public void setCounty_Name(String County_Name) {
        this.County_Name = County_Name;
    }

    public int getTown_Id() {
        return Town_Id;
    }

    public void setTown_Id(int Town_Id) {
        this.Town_Id = Town_Id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String Town_Name) {
        this.Town_Name = Town_Name;
    }

    public int getVillage_Id() {
        return Village_Id;
    }

    public void setVillage_Id(int Village_Id) {
        this.Village_Id = Village_Id;
    }

    public String getVillage_Name() {
        return Village_Name;
    }

    public void setVillage_Name(String Village_Name) {
        this.Village_Name = Village_Name;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public void setArea_Name(String Area_Name) {
        this.Area_Name = Area_Name;
    }
}
