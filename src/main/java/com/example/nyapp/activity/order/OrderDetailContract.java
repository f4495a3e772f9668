/*
 * Pairs the order detail screen with its presenter, which hands the loaded order to
 * setOrderDetailData.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.MyOrderDetailBean;

public interface OrderDetailContract {

    interface Presenter {

        void getOrderDetailData();
    }

    interface View extends BaseView {

        void setOrderDetailData(MyOrderDetailBean.DataBean dataBean);
    }
}
