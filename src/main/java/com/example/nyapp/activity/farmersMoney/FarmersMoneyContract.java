/*
 * Declares the two sides of the farmers-money screen. The presenter fetches a summary and an item
 * list, and the view receives each result.
 */
package com.example.nyapp.activity.farmersMoney;

import com.example.nyapp.base.BasePresenter;
import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.FarmersMoneyBean;
import com.example.nyapp.classes.FarmersMoneyItemBean;

import java.util.List;

public interface FarmersMoneyContract {

    interface Presenter extends BasePresenter {

        void getFarmersMoneyData();

        void getFarmersMoneyListData();
    }

    interface FarmersMoneyView extends BaseView {

        void setFarmersMoneyData(FarmersMoneyBean.DataBean dataBean);

        void setFarmersMoneyListData(List<FarmersMoneyItemBean.DataBean> list);

        /**
         * The presenter calls this when the list request fails on the network or the server
         * reports a false result.
         */
        void setFarmersMoneyListErr();
    }
}
