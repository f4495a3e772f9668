/*
 * Models a cart reply: a result flag, a message, a login flag, the text IsSeckillPro, and Data.
 * Data holds two product lists, Product and InvalidProduct, both of the same ProductBean type,
 * plus Special_offer text. Each product carries ids, a count, prices, text fields, stock and a
 * PriceList of count ranges with prices. ShoppingCartSection wraps one ProductBean as a list row
 * or builds a header row.
 */
package com.example.nyapp.classes;

import java.util.List;

public class ShoppingCartBean {
    private boolean Result;
    private String Message;
    private boolean IsLogin;
    /**
     * IsSeckillPro is a String, not a boolean, so tests against it compare text.
     */
    private String IsSeckillPro;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }

    public String getIsSeckillPro() {
        return IsSeckillPro;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ProductBean> Product;
        /**
         * InvalidProduct uses the same ProductBean as Product, so the two kinds are told apart
         * only by which list holds an entry.
         */
        private List<ProductBean> InvalidProduct;
        private String Special_offer;

        public List<ProductBean> getProduct() {
            return Product;
        }

        public List<ProductBean> getInvalidProduct() {
            return InvalidProduct;
        }

        public String getSpecial_offer() {
            return Special_offer;
        }

        public static class ProductBean {
            private int Pro_Id;
            private int Count;
            /**
             * Is_Submit has the only setter in this file, so it is the one product value that code
             * can change after parsing. Its getter is named is_Submit, not isIs_Submit as in the
             * other beans.
             */
            private boolean Is_Submit;
            private double Price;
            private int Sales_Type;
            private double Free_Price;
            private double Earn_Price;
            private int Marketing_Type;
            private String Pro_Name;
            private String Pic_Url;
            private String Spec;
            private String Unit;
            private String Manuf_Name;
            /**
             * Stock and Count are separate ints, and nothing here keeps Count at or below Stock.
             */
            private int Stock;
            private List<PriceListBean> PriceList;

            public int getPro_Id() {
                return Pro_Id;
            }

            public int getCount() {
                return Count;
            }

            public boolean is_Submit() {
                return Is_Submit;
            }

            public void setIs_Submit(boolean Is_Submit) {
                this.Is_Submit = Is_Submit;
            }

            public double getPrice() {
                return Price;
            }

            public int getSales_Type() {
                return Sales_Type;
            }

            public double getFree_Price() {
                return Free_Price;
            }

            public double getEarn_Price() {
                return Earn_Price;
            }

            public int getMarketing_Type() {
                return Marketing_Type;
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

            public String getUnit() {
                return Unit;
            }

            public String getManuf_Name() {
                return Manuf_Name;
            }

            public int getStock() {
                return Stock;
            }

            public List<PriceListBean> getPriceList() {
                return PriceList;
            }

            public static class PriceListBean {
                /**
                 * Each entry holds Min_Count, Max_Count and a Price. Nothing here sorts the
                 * entries or checks that the ranges don't overlap, and no method picks the entry
                 * for a given Count.
                 */
                private int Min_Count;
                private int Max_Count;
                private double Price;

                public int getMin_Count() {
                    return Min_Count;
                }

                public int getMax_Count() {
                    return Max_Count;
                }

                public double getPrice() {
                    return Price;
                }
            }
        }
    }
}
