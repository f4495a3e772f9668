/*
 * Serializable holder for one delivery address: id, receiver name and phone, area, street address
 * and a default flag, with getters and setters that do no checking.
 */
package com.example.nyapp.activity.main;

import java.io.Serializable;

public class AddressBean implements Serializable{
    /**
     * The id is kept as text. The list screen instead works with UserAddressBean, whose getId is
     * stored into an int field.
     */
    private String id;
    private String Receive_Name;
    private String Receive_Phone;
    private String Receive_Area;
    private String Receive_Address;
    /**
     * A new instance starts as not default; the getter is named isIs_Default.
     */
    private boolean Is_Default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceive_Name() {
        return Receive_Name;
    }

    public void setReceive_Name(String receive_Name) {
        Receive_Name = receive_Name;
    }

    public String getReceive_Phone() {
        return Receive_Phone;
    }

    public void setReceive_Phone(String receive_Phone) {
        Receive_Phone = receive_Phone;
    }

    public String getReceive_Area() {
        return Receive_Area;
    }

    public void setReceive_Area(String receive_Area) {
        Receive_Area = receive_Area;
    }

    public String getReceive_Address() {
        return Receive_Address;
    }

    public void setReceive_Address(String receive_Address) {
        Receive_Address = receive_Address;
    }

    public boolean isIs_Default() {
        return Is_Default;
    }

    public void setIs_Default(boolean is_Default) {
        Is_Default = is_Default;
    }
}
