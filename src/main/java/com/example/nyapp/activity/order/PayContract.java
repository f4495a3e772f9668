/*
 * Declares one payment presenter whose void requests report back through either of two view types.
 * Each screen implements only the callbacks it needs.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.classes.OrderPayListBean;

import java.util.List;
import java.util.Map;

/**
 * The pay screen uses View; the web pay screens use WebPayView.
 */
public interface PayContract {

    interface Presenter {

        void getOrderDetail();

        void checkBalanceMoney();

        void getAllBalanceMoney();

        void toPay();

        void getPayOrderList();

        void getPayData();
    }

    interface View extends BaseView {

        void checkBalanceMoneyResult(BaseBean bean);

        void setAllBalanceMoney(BaseBean bean);

        /**
         * The order detail arrives as a list of pay data beans, not a single order.
         */
        void setOrderDetail(List<OrderPayBean.DataBean> list);

        void toPayResult(BaseBean bean);
    }

    interface WebPayView extends BaseView {

        void toPayOrderList(OrderPayListBean bean);

        /**
         * Receives the raw response of the pay submit.
         */
        void setPayData(String response);

        /**
         * A view method taking a map, which shares its name with the presenter's argument-less
         * getPayData.
         */
        void getPayData(Map<String, String> map);
    }
}
