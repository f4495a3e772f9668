/*
 * Gson model of the seckill response. Data is a list of sessions, and each session holds its info
 * and its product list. Fields are filled from JSON keys of the same names. Each product has its
 * start and end both as strings from the server and as startTime and endTime millisecond fields
 * with setters, and SpikeActivityAdapter compares only the millisecond fields with the clock.
 * Nothing in this class converts one form into the other.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class SpikeActivityBean {
    private boolean Result;
    private String Message;
    private List<SeckillBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<SeckillBean> getData() {
        return Data;
    }

    /**
     * One session: its info and its products.
     */
    public static class SeckillBean {
        private SeckillInfoBean SeckillInfo;
        private List<SeckillItemProListBean> SeckillItemProList;

        public SeckillInfoBean getSeckillInfo() {
            return SeckillInfo;
        }

        public List<SeckillItemProListBean> getSeckillItemProList() {
            return SeckillItemProList;
        }
    }

    /**
     * Session-level data, with all times kept as strings.
     */
    public static class SeckillInfoBean {
        private String Seckill_Background;
        private String Seckill_Banner;
        private String Seckill_StartTime;
        private String Seckill_EndTime;
        private String Seckill_Rule;

        public String getSeckill_Background() {
            return Seckill_Background;
        }

        public String getSeckill_Banner() {
            return Seckill_Banner;
        }

        public String getSeckill_StartTime() {
            return Seckill_StartTime;
        }

        public String getSeckill_EndTime() {
            return Seckill_EndTime;
        }

        public String getSeckill_Rule() {
            return Seckill_Rule;
        }
    }

    public static class SeckillItemProListBean {
        /**
         * Id goes to onItemClick together with Pro_Id, while the buy callback gets only Pro_Id.
         */
        private String Id;
        private String Pro_Id;
        private String Pro_Name;
        private String Pic_Url;
        private String Spec;
        private double Price;
        private double Seckill_Price;
        /**
         * Seckill_Count is shown after "共" in the row, and Sold_Count is the sold count shown
         * until updateView replaces it.
         */
        private int Seckill_Count;
        private int Sold_Count;
        private String SeckillItem_StartTime;
        private String SeckillItem_EndTime;
        /**
         * Epoch milliseconds, compared by the adapter with System.currentTimeMillis. They stay 0
         * until set, and the adapter treats 0 as already ended.
         */
        private long startTime;
        private long endTime;

        public String getId() {
            return Id;
        }

        public String getPro_Id() {
            return Pro_Id;
        }

        public String getPro_Name() {
            return Pro_Name;
        }

        public String getPic_Url() {
            return Pic_Url;
        }

        public String getSpec() {
            return Spec;
        }

        public double getPrice() {
            return Price;
        }

        public double getSeckill_Price() {
            return Seckill_Price;
        }

        public int getSeckill_Count() {
            return Seckill_Count;
        }

        public int getSold_Count() {
            return Sold_Count;
        }

        public String getSeckillItem_StartTime() {
            return SeckillItem_StartTime;
        }

        public String getSeckillItem_EndTime() {
            return SeckillItem_EndTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
