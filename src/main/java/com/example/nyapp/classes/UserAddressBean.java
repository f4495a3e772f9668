/*
 * Holds one receiving address: a receiver name, a phone, a text address, five region ids with
 * names, a State int and an Is_Default flag. OrderCheckOutBean and OrderGetAddressListBean both
 * use this class.
 */
package com.example.nyapp.classes;

public class UserAddressBean {
    private int Id;
    private String Receive_Name;
    private String Receive_Phone;
    private String Receive_Address;
    private int Province_Id;
    private String Province_Name;
    private int City_Id;
    private String City_Name;
    private int County_Id;
    private String County_Name;
    private int Town_Id;
    private String Town_Name;
    /**
     * Vallage_Id and Vallage_Name are spelled this way, unlike User's Village_Id and Village_Name,
     * and they bind only JSON keys with the same spelling. Renaming either field alone would leave
     * it unset.
     */
    private int Vallage_Id;
    private String Vallage_Name;
    private int State;
    /**
     * Is_Default reads false when the key is absent.
     */
    private boolean Is_Default;

    public int getId() {
        return Id;
    }

    public String getReceive_Name() {
        return Receive_Name;
    }

    public String getReceive_Phone() {
        return Receive_Phone;
    }

    public String getReceive_Address() {
        return Receive_Address;
    }

    public int getProvince_Id() {
        return Province_Id;
    }

    public String getProvince_Name() {
        return Province_Name;
    }

    public int getCity_Id() {
        return City_Id;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public int getCounty_Id() {
        return County_Id;
    }

    public String getCounty_Name() {
        return County_Name;
    }

    public int getTown_Id() {
        return Town_Id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public int getVallage_Id() {
        return Vallage_Id;
    }

    public String getVallage_Name() {
        return Vallage_Name;
    }

    public int getState() {
        return State;
    }

    public boolean isIs_Default() {
        return Is_Default;
    }
}
