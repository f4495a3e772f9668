/*
 * Gson target for the trial page response. Besides the result flag, message and login state, Data
 * holds the current trial's information and the list of products on trial. Each product carries
 * its display fields, its counts and whether the user has already applied.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class TryOutBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;
    private TryOutResult Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isLogin() {
        return IsLogin;
    }

    public TryOutResult getData() {
        return Data;
    }

    public static class TryOutResult {
        /**
         * Gson matches the JSON key against the field name TrialInfo, not against the type name
         * TrilaInfo.
         */
        private TrilaInfo TrialInfo;
        private List<ProductInfoList> ProductInfoList;

        public TrilaInfo getTrialInfo() {
            return TrialInfo;
        }

        public List<ProductInfoList> getProductInfoList() {
            return ProductInfoList;
        }

        public static class TrilaInfo {
            private String Id;
            private int HistoryId;
            private String ActivityRulesContent;
            private String MobileBackgroundUrl;

            public String getId() {
                return Id;
            }

            public int getHistoryId() {
                return HistoryId;
            }

            public String getActivityRulesContent() {
                return ActivityRulesContent;
            }

            public String getMobileBackgroundUrl() {
                return MobileBackgroundUrl;
            }
        }

        public static class ProductInfoList {
            /**
             * Id identifies the trial entry and is what the apply button reports. Pro_Id is the
             * product's own id, reported by a tap on the rest of the row.
             */
            private int Id;
            private int Pro_Id;
            private String Pro_Name;
            private String Pic_Url;
            private String Spec;
            private double Price;
            /**
             * Shown on the row as the number of units on trial, beside Apply_Count, the number of
             * applicants so far.
             */
            private int Trial_Count;
            private int Apply_Count;
            /**
             * When true, the list adapter labels the button as already applied and disables it.
             */
            private boolean Is_Apply;

            public int getId() {
                return Id;
            }

            public int getPro_Id() {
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

            public int getTrial_Count() {
                return Trial_Count;
            }

            public int getApply_Count() {
                return Apply_Count;
            }

            public boolean isIs_Apply() {
                return Is_Apply;
            }
        }
    }
}
