/*
 * Holds a reply whose Data is a list of records, each with a binding date and flag, an order
 * number, an amount and other text. No constructor or setter fills any field, so values arrive
 * only by reflection, such as Gson's, which binds each field to the JSON key with exactly the same
 * spelling.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyInviterBean {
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
        private String Binding_Date;
        private String OrderNo;
        /**
         * Money is kept as text, so summing it over records needs parsing first.
         */
        private String Money;
        private String Type;
        private String Symbol;
        private String Invited_Name;
        private boolean Is_Binding;
        private String FirstOrderCompletion;

        public String getBinding_Date() {
            return Binding_Date;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getMoney() {
            return Money;
        }

        public String getType() {
            return Type;
        }

        public String getSymbol() {
            return Symbol;
        }

        public String getInvited_Name() {
            return Invited_Name;
        }

        public boolean isIs_Binding() {
            return Is_Binding;
        }

        public String getFirstOrderCompletion() {
            return FirstOrderCompletion;
        }
    }
}
