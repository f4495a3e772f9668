/*
 * Holds a checkout reply: a result flag, a message, a login flag, and Data with an applying flag,
 * two message texts and one UserAddressBean address.
 */
package com.example.nyapp.classes;

public class OrderCheckOutBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private boolean IsApplying;
        private String ApplyMessage;
        private String InvoiceMessage;
        /**
         * Address uses the same UserAddressBean as the address list reply, so a change to that
         * class affects both replies.
         */
        private UserAddressBean Address;

        public boolean isIsApplying() {
            return IsApplying;
        }

        public String getApplyMessage() {
            return ApplyMessage;
        }

        public String getInvoiceMessage() {
            return InvoiceMessage;
        }

        public UserAddressBean getAddress() {
            return Address;
        }
    }
}
