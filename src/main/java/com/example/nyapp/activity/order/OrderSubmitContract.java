/*
 * Declares a presenter whose requests all take no arguments and return nothing, and a single View
 * that receives every result. Some results arrive as beans or lists, some as a plain id, and some
 * as bare notifications with no data.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockBean;
import com.example.nyapp.classes.UserAddressBean;

import java.util.List;

/**
 * Order checkout and the address screens that share its presenter.
 */
public interface OrderSubmitContract {

    interface Presenter {

        void checkCouponItem();

        void deleteAddress();

        void getAddressListById();

        void getConsigneeData();

        void getCouponData();

        void getStockOut();

        void getUserAddress();

        void saveNewAddress();

        void setDefaultAddress();

        void submitOrder();
    }

    interface View extends BaseView {

        void checkCouponItemResult(CheckCouponItemBean bean);

        /**
         * Carries no data, so the screen learns only that the delete request finished.
         */
        void deleteAddressResult();

        void setAddressListById(List<AddressBean.DataBean> list);

        void setConsigneeData(List<UserAddressBean> list);

        void setCouponData(List<CouponListBean> list);

        /**
         * Receives the stock bean together with a separate message string.
         */
        void setStockOut(OrderCheckStockBean bean, String message);

        void setUserAddress(OrderCheckOutBean bean);

        void saveNewAddressResult(int id);

        void setDefaultAddressResult();

        /**
         * Gets the whole BaseBean, so the screen can read both the result flag and the message.
         */
        void submitOrderResult(BaseBean bean);
    }
}
