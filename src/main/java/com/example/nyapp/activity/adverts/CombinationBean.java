/*
 * Gson model of the combo package response. Result and Message report whether the request
 * succeeded, and Data holds the products that have packages. Fields are filled from JSON keys of
 * the same names, so renaming a field breaks parsing. Only getters exist, and Gson writes the
 * fields directly.
 */
package com.example.nyapp.activity.adverts;

import java.util.List;

public class CombinationBean {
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
         * Each element is a product entry of type CombinationProductArrBean, not a package. The
         * list is null if the key is missing.
         */
        private List<ComboPackageListBean.CombinationProductArrBean> ComboPackageList;

        public List<ComboPackageListBean.CombinationProductArrBean> getComboPackageList() {
            return ComboPackageList;
        }
    }

    /**
     * Holds no data itself and only contains the nested product type.
     */
    public static class ComboPackageListBean {
        public static class CombinationProductArrBean {
            private int Pro_Id;
            private String Name;
            private String Pic_Url;
            private double Price;
            private double Package_Price;

            public int getPro_Id() {
                return Pro_Id;
            }

            public String getName() {
                return Name;
            }

            public String getPic_Url() {
                return Pic_Url;
            }

            public double getPrice() {
                return Price;
            }

            public double getPackage_Price() {
                return Package_Price;
            }
        }
    }
}
