/*
 * Pairs the order list with its presenter: getOrderData fills the list through setOrderData, and
 * an order action reports the server's message through setOrderProcessingResults.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.MyOrderBean;

import java.util.List;

public interface MyOrderContract {

    interface Presenter {

        void getOrderData();

        /**
         * type 1 = confirm receipt, 2 = cancel, 3 = delete.
         */
        void getOrderProcessingResults(int orderId, int type);
    }

    interface View extends BaseView {

        void setOrderData(List<MyOrderBean.DataBean.OrdersBean> list);

        void setOrderProcessingResults(String message);
    }
}
