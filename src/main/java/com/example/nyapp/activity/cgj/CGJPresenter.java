/*
 * Serves three festival screens from one presenter. The constructor used sets its view and the
 * shared BaseView field, and leaves the other two views null. getCGJData sends the type with the
 * login params, then passes the parsed data, or null on any failure, through setCGJData to the one
 * view that is set. getCountdownBeanData writes only to the festival page view, so it must be
 * called only on a presenter built with CGJView.
 */
package com.example.nyapp.activity.cgj;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;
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

/**
 * Each constructor sets one of the three views; only the festival page view gets the countdown.
 * The views supply no params, so they are built here.
 */
public class CGJPresenter implements CGJContract.Presenter {
    /**
     * Holds whichever of the three views was given, so the progress dialog works for every screen.
     */
    private BaseView mView;
    private CGJContract.CGJView mCGJView;
    private CGJContract.HotSaleView mHotSaleView;
    private CGJContract.SpecialView mSpecialView;

    public CGJPresenter(CGJContract.CGJView view) {
        mView = mCGJView = view;
    }

    public CGJPresenter(CGJContract.HotSaleView view) {
        mView = mHotSaleView = view;
    }

    public CGJPresenter(CGJContract.SpecialView view) {
        mView = mSpecialView = view;
    }

    /**
     * A TreeMap keeps the params in key order. Each call builds a new map, so getCGJData can add
     * type without touching the countdown request's params.
     */
    private static Map<String, String> getLoginParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", DeviceIdFactory.getDeviceID(MyApplication.sContext));
        return params;
    }

    @Override
    public void getCGJData(int type) {
        mView.showProgressDialog();
        Map<String, String> params = getLoginParams();
        // For example, the hot-sale screen passes 2, and the request carries type=2 beside
        // loginKey and deviceId.
        params.put("type", String.valueOf(type));
        MyOkHttpUtils.getData(UrlContact.getCGJUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
                setCGJData(null);
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                CGJBean bean = GsonUtils.getInstance().fromJson(response, CGJBean.class);
                if (bean.isResult()) {
                    setCGJData(bean.getData());
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                    setCGJData(null);
                }
            }
        });
    }

    /**
     * null makes the festival page show its retry layout; the list screens ignore it.
     */
    private void setCGJData(CGJBean.DataBean data) {
        // Only one view field is non-null, so the checks pick it; when neither of the first two is
        // set, the presenter was built with the special-offers view.
        if (mCGJView != null) {
            mCGJView.setCGJData(data);
        } else if (mHotSaleView != null) {
            mHotSaleView.setCGJData(data);
        } else {
            mSpecialView.setCGJData(data);
        }
    }

    @Override
    public void getCountdownBeanData() {
        MyOkHttpUtils.getData(UrlContact.getCGJCountdownUrl(), getLoginParams()).build().execute(new StringCallback() {
            // A failure leaves the slots as they are; the page request reports it.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                CountdownBean bean = GsonUtils.getInstance().fromJson(response, CountdownBean.class);
                if (bean.isResult()) {
                    // A false result is dropped silently, like a network error, and the countdown
                    // keeps its last state.
                    mCGJView.setCountdownBeanData(bean.getData());
                }
            }
        });
    }
}
