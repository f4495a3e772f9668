/*
 * Holds a reply whose Data is a list of order records, each with an id, a payment amount, an order
 * number, a date, a maker name, a state and two flags.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyReceiptBean {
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
        private String OrderId;
        private double RealPayment;
        /**
         * ClickButton has only a getter, but Click has the only setter in this file, so Click is
         * the one value that code can change after the reply is parsed.
         */
        private boolean ClickButton;
        private boolean Click;
        private String Order_No;
        private String Add_Date;
        private String Manuf_Name;
        private String State;

        public String getOrderId() {
            return OrderId;
        }

        public double getRealPayment() {
            return RealPayment;
        }

        public boolean isClickButton() {
            return ClickButton;
        }

        public boolean isClick() {
            return Click;
        }

        public void setClick(boolean Click) {
            this.Click = Click;
        }

        public String getOrder_No() {
            return Order_No;
        }

        public String getAdd_Date() {
            return Add_Date;
        }

        public String getManuf_Name() {
            return Manuf_Name;
        }

        public String getState() {
            return State;
        }
    }
}
