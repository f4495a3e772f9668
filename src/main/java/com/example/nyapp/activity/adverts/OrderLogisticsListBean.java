/*
 * Holds a logistics list response as a message plus a list of items, each holding its own list of
 * time and context entries. The outer fields Message and Data are capitalised, while the inner
 * item's list is the lowercase data. Nothing here validates the lists, so any of them may be null
 * if never set.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class OrderLogisticsListBean {
    private String Message;
    private List<OrderLogisticsItem> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<OrderLogisticsItem> getData() {
        return Data;
    }

    public void setData(List<OrderLogisticsItem> data) {
        Data = data;
    }

    public static class OrderLogisticsItem {
        /**
         * Entries for one item, each pairing a time string with its context text.
         */
        private List<OrderLogisticsBean> data;

        public List<OrderLogisticsBean> getData() {
            return data;
        }

        public void setData(List<OrderLogisticsBean> data) {
            this.data = data;
        }

        public static class OrderLogisticsBean {
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
