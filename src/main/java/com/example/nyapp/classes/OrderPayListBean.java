/*
 * Holds three money doubles, Total_price, Freight and ToPay_Price. No setter or constructor fills
 * them, so each reads 0.0 unless reflection sets it.
 */
package com.example.nyapp.classes;

public class OrderPayListBean {
    private double Total_price;
    private double Freight;
    private double ToPay_Price;

    public double getTotal_price() {
        return Total_price;
    }

    public double getFreight() {
        return Freight;
    }

    public double getToPay_Price() {
        return ToPay_Price;
    }
}
