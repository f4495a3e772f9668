/*
 * Drives the order-submission screen by sending HTTP requests through MyOkHttpUtils and handing
 * parsed results back to the view. Each method asks the view for its parameters with a fixed key,
 * such as "StockOut" or "submitOrder", so the view decides what each request carries. Responses
 * are parsed with Gson into beans, or with org.json for the stock check, and passed to a matching
 * view callback. Failures mostly end in a toast. Some calls show a progress dialog before sending
 * and dismiss it in both the error and the response callback. The view reference is the only
 * state, so calls share nothing and may run in any order.
 */
package com.example.nyapp.activity.order;

import com.example.nyapp.classes.AddressBean;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.CheckCouponItemBean;
import com.example.nyapp.classes.OrderCheckOutBean;
import com.example.nyapp.classes.OrderCheckStockJsonUtil;
import com.example.nyapp.classes.OrderGetAddressListBean;
import com.example.nyapp.classes.PayCouponBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSubmitPresenter implements OrderSubmitContract.Presenter {

    /**
     * Supplies every request's parameters and receives every result, for the presenter's whole
     * lifetime.
     */
    private OrderSubmitContract.View mView;

    public OrderSubmitPresenter(OrderSubmitContract.View view) {
        mView = view;
    }

    @Override
    public void checkCouponItem() {
        MyOkHttpUtils.postData(UrlContact.getCheckCouponItemUrl(), mView.getParams("checkCouponItem"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Passing null reports a failed request through the same callback used for a
                // parsed bean, so the view must handle null.
                mView.checkCouponItemResult(null);
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null body calls nothing on the view, so it gets no result at all in that case.
                if (response != null) {
                    CheckCouponItemBean bean = GsonUtils.getInstance()
                            .fromJson(response, CheckCouponItemBean.class);
                    mView.checkCouponItemResult(bean);
                }
            }
        });
    }

    @Override
    public void deleteAddress() {
        // Uses GET, unlike most calls here, which POST.
        MyOkHttpUtils.getData(UrlContact.getOrderDelAddressUrl(), mView.getParams("deleteAddress"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean bean = GsonUtils.getInstance()
                        .fromJson(response, BaseBean.class);
                // Only a successful result toasts the server's message and notifies the view; a
                // failed result is dropped silently.
                if (bean != null && bean.isResult()) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                    mView.deleteAddressResult();
                }
            }
        });
    }

    @Override
    public void getAddressListById() {
        // Paired with dismissal in both onError and onResponse, so any completed request closes
        // the dialog.
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getAddressUrl(), mView.getParams("AddressList")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
                mView.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before any check, so a null body or an empty list still clears the
                // dialog.
                mView.dismissProgressDialog();
                if (response == null) {
                    return;
                }
                AddressBean addressBean = new Gson().fromJson(response, AddressBean.class);
                if (addressBean.isResult()) {
                    List<AddressBean.DataBean> data = addressBean.getData();
                    // An empty or missing list leaves the view's current addresses untouched, not
                    // cleared.
                    if (data != null && data.size() > 0) {
                        mView.setAddressListById(data);
                    }
                }
            }
        });
    }

    @Override
    public void getConsigneeData() {
        MyOkHttpUtils.postData(UrlContact.getOrderGetAddressListUrl(),
                mView.getParams("ConsigneeData")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    OrderGetAddressListBean bean =
                            GsonUtils.getInstance().fromJson(response, OrderGetAddressListBean.class);
                    // A false result shows the server's message instead of updating the consignee
                    // data.
                    if (bean.isResult()) {
                        mView.setConsigneeData(bean.getData());
                    } else {
                        MyToastUtil.showShortMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void getCouponData() {
        MyOkHttpUtils.postData(UrlContact.getPayCouponUrl(), mView.getParams("CouponData"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    PayCouponBean bean = GsonUtils.getInstance()
                            .fromJson(response, PayCouponBean.class);
                    // Only a successful result reaches the view; a failed one is ignored without a
                    // message.
                    if (bean != null && bean.isResult()) {
                        mView.setCouponData(bean.getData());
                    }
                }
            }
        });
    }

    @Override
    public void getStockOut() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getOrderCheckStockUrl(), mView.getParams("StockOut"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
                mView.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // Parsed with org.json rather than Gson because only the "Result" flag and
                // "Message" are read here. The stock-out product list is extracted separately from
                // the same raw string.
                try {
                    JSONObject json = new JSONObject(response);
                    // getBoolean throws JSONException when "Result" is absent or not a boolean,
                    // which lands in the catch below.
                    boolean result = json.getBoolean("Result");
                    if (result) {
                        mView.setStockOut(OrderCheckStockJsonUtil.getStockOutPro(response),
                                json.getString("Message"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the dialog is already dismissed and the
                    // view gets no call.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getUserAddress() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getOrderCheckOutUrl(), mView.getParams("UserAddress"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
                mView.dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                if (response != null) {
                    OrderCheckOutBean bean = GsonUtils.getInstance()
                            .fromJson(response, OrderCheckOutBean.class);
                    // The bean goes to the view whatever its result flag, so the view must check
                    // success itself.
                    mView.setUserAddress(bean);
                }
            }
        });
    }

    @Override
    public void saveNewAddress() {
        MyOkHttpUtils.postData(UrlContact.getOrderAddAddressUrl(), mView.getParams("saveNewAddress"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean != null) {
                    if (bean.isResult()) {
                        // On success the data field holds the new address's number as decimal
                        // text, which Integer.valueOf converts (for example "15" gives 15).
                        mView.saveNewAddressResult(Integer.valueOf(bean.getData()));
                    } else {
                        MyToastUtil.showShortMessage(bean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void setDefaultAddress() {
        MyOkHttpUtils.postData(UrlContact.getOrderSetDefaultAddressUrl(),
                mView.getParams("DefaultAddress")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                // The view is notified on any response without parsing it, so a server-side
                // failure looks the same as success.
                mView.setDefaultAddressResult();
            }
        });
    }

    @Override
    public void submitOrder() {
        mView.showProgressDialog();
        MyOkHttpUtils.postData(UrlContact.getSubmitOrderUrl(), mView.getParams("submitOrder"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                if (response != null) {
                    // The whole bean is handed over, leaving the view to inspect its result flag
                    // and message.
                    BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    if (bean != null) {
                        mView.submitOrderResult(bean);
                    }
                }
            }
        });
    }
}
