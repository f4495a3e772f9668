/*
 * Loads one order's detail for the attached view. It hands the data over only when the server
 * reports success and data is present; otherwise it shows the server's message. The progress
 * dialog opens before the request and closes in both callbacks.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.MyOrderDetailBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {
    private OrderDetailContract.View mView;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderDetailData() {
        mView.showProgressDialog();
        // The presenter holds no order id, so every request parameter comes from the view's
        // getParams("detail").
        MyOkHttpUtils.getData(UrlContact.getOrderDetailUrl(), mView.getParams("detail")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                MyOrderDetailBean bean = GsonUtils.getInstance().fromJson(response, MyOrderDetailBean.class);
                // The view reads every field, so it only gets real data.
                if (bean.isResult() && bean.getData() != null) {
                    mView.setOrderDetailData(bean.getData());
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
