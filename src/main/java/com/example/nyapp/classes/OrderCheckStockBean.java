/*
 * Holds the stock-check result built by OrderCheckStockJsonUtil. That method copies Data's keys to
 * the top level wherever the top level lacks them, so each top-level field here can come from
 * either place.
 */
package com.example.nyapp.classes;

import java.util.List;

public class OrderCheckStockBean {
    private boolean HasStockOut;
    private boolean AlertInviteTip;
    /**
     * StockOutPro and Logistics stay null, not empty, when the key is missing from both places.
     */
    private List<Integer> StockOutPro;
    private List<LogisticsDetail> Logistics;
    private DataBean Data;

    public boolean isHasStockOut() {
        return HasStockOut;
    }

    public boolean getAlertInviteTip() {
        return AlertInviteTip;
    }

    public List<Integer> getStockOutPro() {
        return StockOutPro;
    }

    public List<LogisticsDetail> getLogistics() {
        return Logistics;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private AssistingFarmersBean AssistingFarmers;

        public AssistingFarmersBean getAssistingFarmers() {
            return AssistingFarmers;
        }

        public static class AssistingFarmersBean {
            /**
             * Money is a double and State an int code whose values are not defined here.
             */
            private double Money;
            private int State;

            public double getMoney() {
                return Money;
            }

            public int getState() {
                return State;
            }
        }
    }
}
