/*
 * One coupon as read by PayCouponAdapter, which turns Low_Money and Coupon_Money into its 满/减 text
 * and shows the name and both date strings as given.
 */
package com.example.nyapp.classes;

public class CouponListBean {
    private String Id;
    private double Low_Money;
    private double Coupon_Money;
    private String Coupon_Name;
    private String Begin_Date;
    private String End_Date;

    public String getId() {
        return Id;
    }

    public double getLow_Money() {
        return Low_Money;
    }

    public double getCoupon_Money() {
        return Coupon_Money;
    }

    public String getCoupon_Name() {
        return Coupon_Name;
    }

    public String getBegin_Date() {
        return Begin_Date;
    }

    public String getEnd_Date() {
        return End_Date;
    }
}
