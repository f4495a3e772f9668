/*
 * Holds a reply whose Data is a list of CouponListBean, or null when the reply lacks Data.
 */
package com.example.nyapp.classes;

import java.util.List;

public class PayCouponBean {
    private boolean Result;
    private String Message;
    private List<CouponListBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<CouponListBean> getData() {
        return Data;
    }
}
