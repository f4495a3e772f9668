/*
 * Holds a reply listing money records, each with Money, Symbol and Type as strings. These are the
 * same first three fields as BalanceDetailBean's records, without the date or balance.
 */
package com.example.nyapp.classes;

import java.util.List;

public class FarmersMoneyItemBean {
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
        private String Money;
        private String Symbol;
        private String Type;

        public String getMoney() {
            return Money;
        }

        public String getSymbol() {
            return Symbol;
        }

        public String getType() {
            return Type;
        }
    }
}
