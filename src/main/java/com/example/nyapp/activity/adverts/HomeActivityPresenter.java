/*
 * Fetches lottery activity info for its view, using the parameters the view builds for key "Data".
 * The progress dialog is shown before the request and dismissed on both outcomes. A network error
 * gives a generic toast. Every parsed response, successful or not, is passed to the view.
 */
package com.example.nyapp.activity.adverts;

import com.example.nyapp.activity.lottery.LotteryInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HomeActivityPresenter implements HomeActivityContract.Presenter {
    private HomeActivityContract.HomeActivityView mView;

    public HomeActivityPresenter(HomeActivityContract.HomeActivityView view) {
        mView = view;
    }

    @Override
    public void getLotteryInfoData() {
        mView.showProgressDialog();
        // Which activity comes back depends on the view's parameters; this presenter adds none of
        // its own.
        MyOkHttpUtils.getData(UrlContact.getLuckDrawUrl1(), mView.getParams("Data")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                // A false result is shown by the view.
                mView.setLotteryInfoData(GsonUtils.getInstance().fromJson(response, LotteryInfoBean.class));
            }
        });
    }
}
