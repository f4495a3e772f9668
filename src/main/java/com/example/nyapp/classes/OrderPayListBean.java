package com.example.nyapp.classes;

public class OrderPayListBean {
    private int Total_price;
    private int Freight;
    private int ToPay_Price;

    public int getTotal_price() {
        return Total_price;
    }

    public int getFreight() {
        return Freight;
    }

    public int getToPay_Price() {
        return ToPay_Price;
    }
}
