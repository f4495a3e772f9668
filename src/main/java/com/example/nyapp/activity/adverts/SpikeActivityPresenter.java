/*
 * Runs the seckill screen's three network requests and hands their parsed JSON back to the view.
 * Each method takes its params from the view's getParams under its own key, sends the request
 * through MyOkHttpUtils, and in the callback parses the body with Gson into a bean. Only
 * getSpikeItemData shows and dismisses the progress dialog. A failed count result shows nothing.
 * The cart request answers the view after a network error as well as after any parsed response,
 * with null whenever it failed.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SpikeActivityPresenter implements SpikeActivityContract.Presenter {
    private SpikeActivityContract.SpikeView mView;

    public SpikeActivityPresenter(SpikeActivityContract.SpikeView view) {
        mView = view;
    }

    @Override
    public void getSpikeItemData() {
        // The dialog is dismissed first in both callbacks, before any parsing, so a bad result or
        // an error still closes it.
        mView.showProgressDialog();
        MyOkHttpUtils.getData(UrlContact.getSeckillListUrl(), mView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                SpikeActivityBean bean = GsonUtils.getInstance().fromJson(response, SpikeActivityBean.class);
                if (bean.isResult()) {
                    mView.setSpikeItemData(bean);
                } else {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getSpikeProNum() {
        MyOkHttpUtils.getData(UrlContact.getSeckillProNumUrl(), mView.getParams("product")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                SpikeProNumBean bean = GsonUtils.getInstance().fromJson(response, SpikeProNumBean.class);
                // Data may be absent even when Result is true, so the view is called only when
                // both hold; a failed result shows no toast and no data.
                if (bean.isResult() && bean.getData() != null) {
                    mView.setSpikeProNumData(bean);
                }
            }
        });
    }

    @Override
    public void getListCarts() {
        // The same cart request as the cart tab, for the one seckill product.
        MyOkHttpUtils.postData(UrlContact.getCartUrl(), mView.getParams("Cart")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showErrorMessage();
                // The view hears of the failure as null, so it can leave its cart state waiting on
                // this answer.
                mView.setListCarts(null);
            }

            @Override
            public void onResponse(String response, int id) {
                ShoppingCartBean bean = GsonUtils.getInstance().fromJson(response, ShoppingCartBean.class);
                if (!bean.isResult()) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
                // A false Result still reaches the view as null after the toast, so the view
                // handles it the same way as a network error.
                mView.setListCarts(bean.isResult() ? bean.getData() : null);
            }
        });
    }
}
