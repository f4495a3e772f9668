/*
 * Holds a payment reply whose Data is a list of records, each with an order id and number, a maker
 * name, text fields, eight money amounts and a NextButton flag. Fields have no setters and bind by
 * exact JSON key name, so Total_price, with its lower-case p, must keep that spelling.
 */
package com.example.nyapp.classes;

import java.util.List;

public class OrderPayBean {
    private boolean Result;
    private String Message;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Order_Id;
        private String Order_No;
        private String Manuf_Name;
        private String Reminder;
        private String PayInfo;
        private String Remark;
        /**
         * The eight doubles are stored as sent. No method here derives ToPay_Price or
         * ShouldTotal_Price from the others, so any check that the amounts add up is left to the
         * caller.
         */
        private double Total_price;
        private double WorkStation_Freight;
        private double Freight;
        private double Free_Price;
        private double GenerEarn_Price;
        private double Coupon_Price;
        private double ToPay_Price;
        private double ShouldTotal_Price;
        /**
         * NextButton reads false when the key is absent.
         */
        private boolean NextButton;

        public int getOrder_Id() {
            return Order_Id;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public String getManuf_Name() {
            return Manuf_Name;
        }

        public String getReminder() {
            return Reminder;
        }

        public String getPayInfo() {
            return PayInfo;
        }

        public String getRemark() {
            return Remark;
        }

        public double getTotal_price() {
            return Total_price;
        }

        public double getWorkStation_Freight() {
            return WorkStation_Freight;
        }

        public double getFreight() {
            return Freight;
        }

        public double getFree_Price() {
            return Free_Price;
        }

        public double getGenerEarn_Price() {
            return GenerEarn_Price;
        }

        public double getCoupon_Price() {
            return Coupon_Price;
        }

        public double getToPay_Price() {
            return ToPay_Price;
        }

        public double getShouldTotal_Price() {
            return ShouldTotal_Price;
        }

        public boolean isNextButton() {
            return NextButton;
        }
    }
}
