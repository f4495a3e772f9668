/*
 * Holds a reply whose Data is a list of UserAddressBean; the list is null, not empty, when the
 * reply has no Data key.
 */
package com.example.nyapp.classes;

import java.util.List;

public class OrderGetAddressListBean {
    private boolean Result;
    private String Message;
    private List<UserAddressBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<UserAddressBean> getData() {
        return Data;
    }
}
