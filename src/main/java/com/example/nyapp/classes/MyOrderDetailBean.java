/*
 * Holds the reply for one order's detail. Data gives the order number, states, buyer and receiver
 * fields, invoice and remark text, several money amounts and a list of Products. No setters exist,
 * so fields are filled by reflection from JSON keys with exactly the same names. Any key that is
 * absent leaves a String or list null and a double at 0.0.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyOrderDetailBean {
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
        private String OrderNo;
        /**
         * PayState, PayType and InvoiceType are free text as the reply sends them; no code here
         * maps them to fixed values.
         */
        private String PayState;
        private String UserName;
        private String AddDate;
        private String ReceiveName;
        private String ReceivePhone;
        private String Address;
        private String PayType;
        private String InvoiceType;
        private String InvoiceTitle;
        private String Remark;
        /**
         * The seven doubles from TotalPrice to OrderTotalPrice are kept as sent. No method here
         * derives one from another, so any sum the screen shows must be computed by its caller.
         */
        private double TotalPrice;
        private double GenerEarn_Price;
        private double Freight;
        private double CouponPrice;
        private double Free_Price;
        private double Assisting_Amount;
        private double OrderTotalPrice;
        private List<ProductsBean> Products;

        public String getOrderNo() {
            return OrderNo;
        }

        public String getPayState() {
            return PayState;
        }

        public String getUserName() {
            return UserName;
        }

        public String getAddDate() {
            return AddDate;
        }

        public String getReceiveName() {
            return ReceiveName;
        }

        public String getReceivePhone() {
            return ReceivePhone;
        }

        public String getAddress() {
            return Address;
        }

        public String getPayType() {
            return PayType;
        }

        public String getInvoiceType() {
            return InvoiceType;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public String getRemark() {
            return Remark;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public double getGenerEarn_Price() {
            return GenerEarn_Price;
        }

        public double getFreight() {
            return Freight;
        }

        public double getCouponPrice() {
            return CouponPrice;
        }

        public double getFree_Price() {
            return Free_Price;
        }

        public double getAssisting_Amount() {
            return Assisting_Amount;
        }

        public double getOrderTotalPrice() {
            return OrderTotalPrice;
        }

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public static class ProductsBean {
            private int Id;
            /**
             * Item_Type is an int code whose values are not defined here.
             */
            private int Item_Type;
            private String PicUrl;
            private String Name;
            private double Price;
            private String Spec;
            /**
             * Count is a String here, unlike the int counts in MyOrderBean. Code that multiplies
             * it by Price must parse it first, and Integer.parseInt throws NumberFormatException
             * on text that is not a number.
             */
            private String Count;

            public int getId() {
                return Id;
            }

            public int getItem_Type() {
                return Item_Type;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public String getName() {
                return Name;
            }

            public double getPrice() {
                return Price;
            }

            public String getSpec() {
                return Spec;
            }

            public String getCount() {
                return Count;
            }
        }
    }
}
