/*
 * Holds a money-record reply: a Result flag, a Message, and Data with a Total count and a list of
 * records. Each record keeps amount, sign, type, date and balance as strings, so any arithmetic on
 * them needs parsing first.
 */
package com.example.nyapp.classes;

import java.util.List;

public class BalanceDetailBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Total is read from the reply itself and is not computed from the size of
         * MyUserMoneyList.
         */
        private int Total;
        private List<MyUserMoneyListBean> MyUserMoneyList;

        public int getTotal() {
            return Total;
        }

        public List<MyUserMoneyListBean> getMyUserMoneyList() {
            return MyUserMoneyList;
        }

        public static class MyUserMoneyListBean {
            private String Money;
            private String Symbol;
            private String Type;
            private String Add_Date;
            private String Balance;

            public String getMoney() {
                return Money;
            }

            public String getSymbol() {
                return Symbol;
            }

            public String getType() {
                return Type;
            }

            public String getAdd_Date() {
                return Add_Date;
            }

            public String getBalance() {
                return Balance;
            }
        }
    }
}
