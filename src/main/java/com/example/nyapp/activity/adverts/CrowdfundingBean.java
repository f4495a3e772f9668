/*
 * Gson model shared by the crowdfunding list request and the product state request. Result and
 * Message report success at the response level, IsLogin is one more flag in the response, and Data
 * holds the products. Fields are filled from JSON keys of the same names. Only productIdList and
 * productName have setters as well as getters.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class CrowdfundingBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;
    private List<CrowdfundingProduct> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isLogin() {
        return IsLogin;
    }

    public List<CrowdfundingProduct> getData() {
        return Data;
    }

    public static class CrowdfundingProduct {
        /**
         * The product id arrives as a string, not a number.
         */
        private String ProductId;
        private String StartDays;
        private String EndDays;
        /**
         * A per-product flag, separate from the response-level Result.
         */
        private boolean Result;
        private String Pic_Url;
        private double Price;
        /**
         * A value of zero or below makes the adapter show 0%.
         */
        private int Target_Count;
        private int Current_Count;
        /**
         * These two lower-camel fields map to the keys "productIdList" and "productName", unlike
         * the capitalised fields around them.
         */
        private String[] productIdList;
        private String productName;

        public String getProductId() {
            return ProductId;
        }

        public String getStartDays() {
            return StartDays;
        }

        public String getEndDays() {
            return EndDays;
        }

        public boolean isResult() {
            return Result;
        }

        public String getPic_Url() {
            return Pic_Url;
        }

        public double getPrice() {
            return Price;
        }

        public int getTarget_Count() {
            return Target_Count;
        }

        public int getCurrent_Count() {
            return Current_Count;
        }

        public String[] getProductIdList() {
            return productIdList;
        }

        public void setProductIdList(String[] productIdList) {
            this.productIdList = productIdList;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
