/*
 * Loads the user's orders and sends a confirm, cancel or delete action for one order, reporting
 * each outcome to the attached order view. Each request opens the view's progress dialog first and
 * closes it in both the error and response callbacks. Network errors show a generic error toast.
 * The list request takes its parameters from the view; the action request builds its own.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.DeviceIdFactory;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class MyOrderPresenter implements MyOrderContract.Presenter {
    /**
     * Set once in the constructor; every request and callback goes through it.
     */
    private MyOrderContract.View mView;

    public MyOrderPresenter(MyOrderContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderData() {
        mView.showProgressDialog();
        // Passes "data" to the view's getParams, so the view decides which parameters the list
        // request carries.
        MyOkHttpUtils.getData(UrlContact.getMyOrderUrl(), mView.getParams("data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                MyOrderBean bean = GsonUtils.getInstance().fromJson(response, MyOrderBean.class);
                // On a failed result, only the server message is shown and the current list is
                // left as it is.
                if (bean.isResult()) {
                    // No data is handed on as an empty page.
                    mView.setOrderData(bean.getData() != null ? bean.getData().getOrders() : null);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getOrderProcessingResults(int orderId, int type) {
        mView.showProgressDialog();
        // The view has no params for this request.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        // For example, orderId 42 and type 2 send "42" and "2", a cancel. The TreeMap orders the
        // keys deviceId, loginKey, orderId, type.
        params.put("orderId", String.valueOf(orderId));
        params.put("type", String.valueOf(type));
        MyOkHttpUtils.getData(UrlContact.getOrderProcessingUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // The view shows the message and reloads the list, whatever the result.
                mView.setOrderProcessingResults(GsonUtils.getInstance().fromJson(response, BaseBean.class).getMessage());
            }
        });
    }
}
