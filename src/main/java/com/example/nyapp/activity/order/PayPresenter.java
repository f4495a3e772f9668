/*
 * Loads order and payment data from the server for two screens and hands each parsed result to the
 * view interface it was built with. Each request takes its parameters from that view, runs
 * asynchronously, and delivers its outcome through the callback, never as a return value. One
 * constructor serves the order payment screen and the other serves the web payment screen, so only
 * one of the two view fields is set. Calling a method meant for the other view then finds its
 * field null. Most requests open a progress dialog first and close it in both the error and
 * success callbacks.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.OrderPayBean;
import com.example.nyapp.classes.OrderPayListBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class PayPresenter implements PayContract.Presenter {

    /**
     * Only one of these two fields is non-null, depending on which constructor ran.
     */
    private PayContract.View mView;
    private PayContract.WebPayView mWebPayView;

    PayPresenter(PayContract.View view) {
        mView = view;
    }

    PayPresenter(PayContract.WebPayView view) {
        mWebPayView = view;
    }

    @Override
    public void getOrderDetail() {
        // Dismissed in both callbacks, so the dialog closes whether the request fails or succeeds.
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getPayIndexUrl(), mView.getParams("OrderDetail"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.dismissProgressDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        // A null response, a false result flag or an empty data list leaves the
                        // view untouched; only the dialog is closed.
                        if (response != null) {
                            OrderPayBean bean = GsonUtils.getInstance()
                                    .fromJson(response, OrderPayBean.class);
                            if (bean != null && bean.isResult()) {
                                List<OrderPayBean.DataBean> dataBeans = bean.getData();
                                if (dataBeans != null && dataBeans.size() > 0) {
                                    mView.setOrderDetail(dataBeans);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void checkBalanceMoney() {
        mView.showProgressDialog();
        // Unlike the neighbouring requests, this one is sent as a POST.
        MyOkHttpUtils.postData(UrlContact.getUserMoneyFlagUrl(), mView.getParams("checkBalance"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.dismissProgressDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        // The bean is passed on whatever its result flag says; the view decides
                        // how to react.
                        BaseBean balanceBean = GsonUtils.getInstance()
                                .fromJson(response, BaseBean.class);
                        if (balanceBean != null) {
                            mView.checkBalanceMoneyResult(balanceBean);
                        }
                    }
                });
    }

    @Override
    public void getAllBalanceMoney() {
        // Runs without a progress dialog, so a failure shows only the generic error message.
        MyOkHttpUtils.getData(UrlContact.getPayBalanceUrl(), mView.getParams("AllBalance"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean balanceAllBean = GsonUtils.getInstance()
                                .fromJson(response, BaseBean.class);
                        if (balanceAllBean != null) {
                            mView.setAllBalanceMoney(balanceAllBean);
                        }
                    }
                });
    }

    @Override
    public void toPay() {
        mView.showProgressDialog();
        // Passes any parsed bean, successful or not, so toPayResult must check the result itself.
        MyOkHttpUtils.getData(UrlContact.getPayStateUrl(), mView.getParams("pay"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mView.dismissProgressDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mView.dismissProgressDialog();
                        if (response != null) {
                            BaseBean baseBean = GsonUtils.getInstance()
                                    .fromJson(response, BaseBean.class);
                            if (baseBean != null) {
                                mView.toPayResult(baseBean);
                            }
                        }
                    }
                });
    }

    @Override
    public void getPayOrderList() {
        mWebPayView.showProgressDialog();
        // A TreeMap keeps keys in sorted order, so parameters go out as key order, not insertion
        // order.
        Map<String, String> map = new TreeMap<>();
        Map<String, String> viewParams = mWebPayView.getParams("PayListData");
        // The view's lowercase "orderid" key is renamed to the server's "OrderId"; a missing key
        // puts a null value in the map.
        map.put("OrderId", viewParams.get("orderid"));
        MyOkHttpUtils.getData(UrlContact.getPayOrderListUrl(), map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mWebPayView.dismissProgressDialog();
                        MyToastUtil.showShortMessage("服务器连接失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mWebPayView.dismissProgressDialog();
                        if (response != null) {
                            OrderPayListBean orderPayListBean = GsonUtils.getInstance()
                                    .fromJson(response, OrderPayListBean.class);
                            if (orderPayListBean != null) {
                                mWebPayView.toPayOrderList(orderPayListBean);
                            }
                        }
                    }
                });
    }

    @Override
    public void getPayData() {
        mWebPayView.showProgressDialog();
        Map<String, String> map = new TreeMap<>();
        Map<String, String> viewParams = mWebPayView.getParams("PayData");
        map.put("TradeType", viewParams.get("tradetype"));
        // Fixed here rather than taken from the view's parameters.
        map.put("PaySource", "4");
        map.put("LoginKey", viewParams.get("loginKey"));
        map.put("OrderId", viewParams.get("orderid"));
        // With the TreeMap the request order is LoginKey, OrderId, PaySource, PayType, SessionId,
        // TradeType, whatever the put order.
        map.put("PayType", viewParams.get("paytype"));
        map.put("SessionId", "");
        // The endpoint is built inline from the base URL instead of coming from a UrlContact
        // getter, and newPostData is used instead of postData.
        MyOkHttpUtils.newPostData(UrlContact.URL_STRING + "/api/Pay/PaySubmit", map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mWebPayView.dismissProgressDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mWebPayView.dismissProgressDialog();
                        // The raw response string goes to the view unparsed; only a null response
                        // shows a short message instead.
                        if (response != null) {
                            mWebPayView.setPayData(response);
                        } else {
                            MyToastUtil.showShortMessage("暂未开通");
                        }
                    }
                });
    }

}
