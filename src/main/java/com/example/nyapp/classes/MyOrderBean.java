/*
 * Models an order list reply as four nested levels. Data holds a Total and a list of Orders. Each
 * order pairs one OrderGroup with a list of OrderItems, and each item holds its Products. With no
 * setters, every field is set by reflection from the JSON key with exactly the same spelling. A
 * level missing from the reply stays null, so code walking down the tree must check each object
 * and list before using it.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyOrderBean {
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
         * Total is sent as its own number; nothing here ties it to Orders.size(), so code must not
         * assume the two match.
         */
        private int Total;
        private List<OrdersBean> Orders;

        public int getTotal() {
            return Total;
        }

        public List<OrdersBean> getOrders() {
            return Orders;
        }

        public static class OrdersBean {
            /**
             * Each order has exactly one OrderGroup object but a list of OrderItems, and the
             * group's Order_No and each item's Order_No are separate values that nothing here
             * links.
             */
            private OrderGroupBean OrderGroup;
            private List<OrderItemsBean> OrderItems;

            public OrderGroupBean getOrderGroup() {
                return OrderGroup;
            }

            public List<OrderItemsBean> getOrderItems() {
                return OrderItems;
            }

            public static class OrderGroupBean {
                private int Id;
                private String Order_No;
                private String Add_Date;
                /**
                 * The group carries five money doubles: Total_Price, ToPay_Price, Freight,
                 * OrderTotalPrice and Assisting_Amount. No method here derives one from the
                 * others, so each value is shown exactly as the reply gives it.
                 */
                private double Total_Price;
                private double ToPay_Price;
                private double Freight;
                private String State;
                private double OrderTotalPrice;
                private double Assisting_Amount;

                public int getId() {
                    return Id;
                }

                public String getOrder_No() {
                    return Order_No;
                }

                public String getAdd_Date() {
                    return Add_Date;
                }

                public double getTotal_Price() {
                    return Total_Price;
                }

                public double getToPay_Price() {
                    return ToPay_Price;
                }

                public double getFreight() {
                    return Freight;
                }

                public String getState() {
                    return State;
                }

                public double getOrderTotalPrice() {
                    return OrderTotalPrice;
                }

                public double getAssisting_Amount() {
                    return Assisting_Amount;
                }
            }

            public static class OrderItemsBean {
                private int Id;
                private String Order_No;
                private String State;
                private String Manuf_Name;
                private String Add_Date;
                /**
                 * This Total_Price belongs to one item, and nothing here checks that the items'
                 * totals add up to the group's totals.
                 */
                private double Total_Price;
                private List<ProductsBean> Products;

                public int getId() {
                    return Id;
                }

                public String getOrder_No() {
                    return Order_No;
                }

                public String getState() {
                    return State;
                }

                public String getManuf_Name() {
                    return Manuf_Name;
                }

                public String getAdd_Date() {
                    return Add_Date;
                }

                public double getTotal_Price() {
                    return Total_Price;
                }

                public List<ProductsBean> getProducts() {
                    return Products;
                }

                public static class ProductsBean {
                    private int Pro_Id;
                    private String Pro_Name;
                    private String Pic_Url;
                    private String Spec;
                    /**
                     * Price and Count are stored separately; a line amount, such as Price 2.5
                     * times Count 4 giving 10.0, is not stored and must be computed by the caller.
                     */
                    private double Price;
                    private int Count;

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

                    public int getCount() {
                        return Count;
                    }
                }
            }
        }
    }
}
