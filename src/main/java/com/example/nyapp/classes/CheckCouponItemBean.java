/*
 * Holds a reply whose Data has four double totals, two plain and two with an LS/Ls prefix. The
 * prefixes differ in case, LSSumFree_Price against LsSumGenerEarn_Price, so each field must keep
 * its spelling to match its key as written.
 */
package com.example.nyapp.classes;

public class CheckCouponItemBean {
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
        private double SumFree_Price;
        private double LSSumFree_Price;
        private double SumGenerEarn_Price;
        private double LsSumGenerEarn_Price;

        public double getSumFree_Price() {
            return SumFree_Price;
        }

        public double getLSSumFree_Price() {
            return LSSumFree_Price;
        }

        public double getSumGenerEarn_Price() {
            return SumGenerEarn_Price;
        }

        public double getLsSumGenerEarn_Price() {
            return LsSumGenerEarn_Price;
        }
    }
}
